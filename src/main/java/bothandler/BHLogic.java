/*
 * Holds the program's shared data: the skin, weapon, type and voice lists read from settings, the
 * bot list, and the settings handler, which other classes reach through BotHandlerApp.bHLogic.
 * startProgram loads the lists from the settings file and then updates the settings handler.
 * logBotValues and remPackage format one bot's entries for the log.
 */
package bothandler;

import java.io.File;

public class BHLogic {
	//Begin Lists
    BHSkin[] skinz;
    BHWeapon[] weapz;
    BHType[] typez;
    BHVoice[] voicez;
    BHBotList bList = new BHBotList();
    BHSettingsHandler bSH = new BHSettingsHandler();
    //Begin user file
	static final File settingsFile = new File("BotHandlerSettings.utbh");
    File userFile;

    public BHLogic(){

    }

    //Starts program
    public void startProgram(){
        BHLog.log("Starting program functions");
        //Import settings
        BHSettingsImporter setImp = new BHSettingsImporter();
        // The read result goes to BHState; the four arrays are copied next, so the handler update
        // at the end runs only once the lists are in place.
        BHState.bSettingsImported = setImp.readSettings(settingsFile);
        skinz = setImp.skinz;
        weapz = setImp.weapz;
        typez = setImp.typez;
        voicez = setImp.voicez;
        BHLog.log("Stored "+Integer.toString(skinz.length)+" skins");
        BHLog.log("Stored "+Integer.toString(typez.length)+" types");
        BHLog.log("Stored "+Integer.toString(weapz.length)+" weapons");
        BHLog.log("Stored "+Integer.toString(voicez.length)+" voice types");

        bSH.updateSettings();
    }

    //Logs a single bot's values
    void logBotValues( int botNumber){
        // Shows the bot as number botNumber+1. The numeric fields are cut to four characters,
        // which needs the padding floatTS applies; for example "1.000000" shows as "1.00".
        BHLog.log("\n_______________________________________\nBot " +
                 Integer.toString(botNumber+1)+": "+bList.bNames[botNumber]+
                "\nC\\S\\F: "+remPackage(bList.bClasses[botNumber])+"  "+
                remPackage(bList.bSkins[botNumber])+
                "  "+remPackage(bList.bFaces[botNumber])+"\nT:   "+
                bList.bTeams[botNumber]+"   CS:   "+
                bList.bCombatStyle[botNumber]+
                "\nWp:  "+remPackage(bList.bFavoriteWeapon[botNumber])+"   Vo:  "+
                remPackage(bList.bVoiceType[botNumber])+"\n"+
                "Skill: "+bList.bSkills[botNumber].substring(0, 4)+
                "   Accur: "+bList.bAccuracy[botNumber].substring(0, 4)+
                "   Alert: "+bList.bAlertness[botNumber].substring(0, 4)+
                "\nCampn: "+bList.bCamping[botNumber].substring(0, 4)+
                "   Straf: "+bList.bStrafingAbility[botNumber].substring(0, 4)+
                "   Jumpy: "+bList.bBotJumpy[botNumber]);
    }
//Removes package prefix from a String
    String remPackage(String value){
        // Keeps only the text after the last dot, so "a.b.C" becomes "C"; a result beginning with
        // "[VOID]" is then shown as just that marker.
        while(value.contains(".")){
                value = value.substring(value.indexOf(".")+1, value.length());
            }
            if(value.startsWith("[VOID]")) value = "[VOID]";
            return value;
    }

}
