// Stand-in for Forge's ICustomItemRenderer: marks an item renderer that Forge keeps by item id.
package forge;

public interface ICustomItemRenderer {
}
