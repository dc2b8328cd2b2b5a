/*
 * Overwrites the render method of CREEPSRenderMoreCreepsItems. The entity is drawn as one flat
 * quad whose sprite is looked up by the shadowed field_20003_a in StationAPI's GUI item atlas,
 * with the game atlas bound. The matrix is pushed, moved to the entity position, halved in scale
 * and turned by two angles taken from field_2677. GL state changed here is undone before
 * returning, so later renderers see it unchanged.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.creeps;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.CREEPSRenderMoreCreepsItems;
import net.minecraft.class_57;
import net.minecraft.class_579;
import net.minecraft.class_67;
import net.modificationstation.stationapi.api.client.StationRenderAPI;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@SuppressWarnings("UnresolvedMixinReference")
@Mixin(CREEPSRenderMoreCreepsItems.class)
public class CREEPSRenderMoreCreepsItemsMixin extends class_579 {
    @Shadow
    private int field_20003_a;

    /**
     * @reason Renders the item sprite from the StationAPI item atlas.
     */
    @Overwrite
    public void method_2022(class_57 entity, double x, double y, double z, float yaw, float pitch) {
        // Pairs with the glPopMatrix at the end. Every translate, scale and rotate below is
        // discarded after drawing.
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        // GL_RESCALE_NORMAL keeps the quad's normal at unit length after the 0.5 scale, so
        // lighting is not dimmed. It is disabled again after drawing.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        Atlas itemAtlas = Atlases.getGuiItems();
        StationRenderAPI.getBakedModelManager().getAtlas(Atlases.GAME_ATLAS_TEXTURE).bindTexture();
        // U and V bounds below come from this sprite's place in the atlas, not from a fixed 16x16
        // grid.
        Atlas.Sprite texture = itemAtlas.getTexture(field_20003_a);
        class_67 tessellator = class_67.field_2054;
        double minU = texture.getStartU();
        double maxU = texture.getEndU();
        double minV = texture.getStartV();
        double maxV = texture.getEndV();
        // The 1x1 quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75 around the entity origin.
        // After the 0.5 scale it becomes 0.5 wide, from -0.25 to 0.25.
        float size = 1.0F;
        float offsetX = 0.5F;
        float offsetY = 0.25F;
        // Yaw is turned by 180 minus field_2497 about Y, then pitch by the negated field_2498
        // about X. The order matters because the rotations do not commute.
        GL11.glRotatef(180.0F - field_2677.field_2497, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-field_2677.field_2498, 1.0F, 0.0F, 0.0F);
        tessellator.method_1695();
        // One up-facing normal is shared by all four vertices.
        tessellator.method_1697(0.0F, 1.0F, 0.0F);
        // Vertices run bottom-left, bottom-right, top-right, top-left. The bottom corners take
        // maxV and the top corners take minV.
        tessellator.method_1688(0.0F - offsetX, 0.0F - offsetY, 0.0, minU, maxV);
        tessellator.method_1688(size - offsetX, 0.0F - offsetY, 0.0, maxU, maxV);
        tessellator.method_1688(size - offsetX, 1.0F - offsetY, 0.0, maxU, minV);
        tessellator.method_1688(0.0F - offsetX, 1.0F - offsetY, 0.0, minU, minV);
        tessellator.method_1685();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
}
