/*
 * Package-wide static flags, all starting false, plus a saved-file reference and a fixed debug
 * switch.
 */
package bothandler;

import java.io.File;

public class BHState {
    static boolean bSettingsImported = false;
    static boolean bFilledList = false;
    static boolean bSaveFileDefined = false;
    static boolean bPValPropagate = false;
    static File savedFile;

    // Debugging flag
    static final boolean bDEBUG = true;

}
