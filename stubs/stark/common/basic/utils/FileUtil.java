// Stands in for the stark file helper: builds unique, time-stamped file paths under the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtil {
    private static String sLastStamp = "";
    private static int sSeq;

    private FileUtil() {}

    /** Returns {@code <internal files>/<dir>/<yyyyMMdd_HHmmss_SSS>[_n]<ext>}; the folder is created if missing. */
    public static synchronized String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        if (!folder.exists()) folder.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        sSeq = stamp.equals(sLastStamp) ? sSeq + 1 : 0;
        sLastStamp = stamp;
        File f;
        while ((f = new File(folder, stamp + (sSeq == 0 ? "" : "_" + sSeq) + ext)).exists()) sSeq++;
        return f.getPath();
    }
}
