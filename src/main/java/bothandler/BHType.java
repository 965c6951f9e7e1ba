/*
 * Holds class, name, voice type and default voice strings, plus a MAX_SKINZ-sized index array
 * filled with -1.
 */
package bothandler;

import java.util.Arrays;

public class BHType {

    String tClass = "";
    String tClassName = "";
    String tVoiceType = "";
    String tDefaultVoice = "";
    int[] indices = new int[BHSettingsImporter.MAX_SKINZ];

    public BHType() {
        Arrays.fill(indices, -1);
    } // BHType constructor

}
