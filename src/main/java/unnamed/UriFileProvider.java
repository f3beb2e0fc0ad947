package unnamed;

import androidx.core.content.FileProvider;

/**
 * The manifest's provider, authority "<package>.my.package.name.provider".
 */
public class UriFileProvider extends FileProvider {
}
