/*
 * Holds the asset path of one picture in a list.
 */
package unnamed;

/**
 * A picture in the app's assets, such as "BG/AUTUMN_background1.png".
 */
public class AssetItem {
    public String path;

    public AssetItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
