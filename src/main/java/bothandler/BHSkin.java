/*
 * Holds one skin's class context, names and face, face-name and nick-name lists.
 */
package bothandler;

class BHSkin
{
    String botClass;
    String botClassName;
    String botVoiceType;
    String botSkin;
    String botSkinName;
    String[] botFaces;
    String[] botFaceNames;
    String[] botNickNames;

}
