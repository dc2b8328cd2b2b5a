// Stand-in for cursed mixin extensions' @NewConstructor: the annotated mixin method becomes a new constructor of the target.
package fr.catcore.cursedmixinextensions.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NewConstructor {
}
