/*
 * A voice type string plus class and name arrays, both initially null.
 */
package bothandler;

public class BHVoice {

    String vType = "";
    String[] vVoiceClasses;
    String[] vVoiceNames;
}
