/*
 * Filters file names in one of two ways chosen at construction. In mode 0 the stored Pattern must
 * match the whole name. In any other mode the name must start with the stored String plus "-" and
 * end with ".apk". The directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class FilePatternFilter implements FilenameFilter {

    // 0: pattern is a regex Pattern; otherwise a String prefix of APK file names
    public final int mode;
    public final Serializable pattern;

    public FilePatternFilter(Serializable serializable, int mode){
        this.mode = mode;
        pattern = serializable ;
    }


    @Override
    public final boolean accept(File dir, String name) {
        switch (this.mode){
            case 0 : return ((Pattern) pattern).matcher(name).matches();
            // With pattern "app", the name "app-2.apk" is accepted, while "app.apk" and
            // "app-2.zip" are rejected.
            default: return name.startsWith((String) pattern + "-") && name.endsWith(".apk");
        }
    }
}
