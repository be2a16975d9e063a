package cn.torretia.newmymvpkotlin.tool.webviewtool;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * The library's FileProvider: hands out content:// uris for files under the paths of
 * R.xml.file_paths. The manifest registers it under the authority that getAuthor returns.
 */
public class DownloadProvider extends FileProvider {

    /**
     * The authority this provider is registered under: the package name + ".fileprovider".
     */
    public static String getAuthor(Context context) {
        // Must match the manifest authority exactly, or FileProvider.getUriForFile throws for
        // these files.
        return context.getPackageName() + ".fileprovider";
    }
}
