// Stands in for the stark work-folder helper: new jpg paths under <files>/work/copy.
package stark.common.basic.utils;

public final class WorkPathUtil {
    private WorkPathUtil() {}

    public static String generateJpgFilePath() { return FileUtil.generateFilePath("/work/copy", ".jpg"); }
}
