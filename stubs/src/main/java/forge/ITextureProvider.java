// Stand-in for Forge's ITextureProvider: a block or item that draws from its own texture sheet.
package forge;

public interface ITextureProvider {
    String getTextureFile();
}
