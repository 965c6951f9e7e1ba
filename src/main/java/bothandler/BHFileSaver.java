package bothandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/*
 * This class will save the Bot information in an ini UT99 file
 * If bAppend is true, the Bot Sector is appended at the end of the file,
 * else the file is overwritten with the Bot Sector only
 */
public class BHFileSaver {
	File userFile; //Our final destination
	BHBotList bList;
	
	/**
	 * With bAppend false the file is replaced by this section alone. Returns false when the file
	 * could not be opened or written.
	 */
	public boolean saveFile(boolean bAppend, File userFile) {
		
		try {
			bList = BotHandlerApp.bHLogic.bList;
			PrintWriter source = new PrintWriter(new FileWriter(userFile, bAppend));
	        BHLog.log("Writing Bot information in the file "+userFile.getName());
	        source.println("[Botpack.ChallengeBotInfo]");
	        // Always writes exactly 32 slots, so every array must have at least 32 non-null
	        // entries.
	        for(int i=0;i<32;i++) {
	        	// Values starting with "[VOID]" are written as empty; the loader later fills empty
	        	// skins and faces from the class defaults.
	        	if (bList.bFaces[i].startsWith("[VOID]"))
	        		source.println("BotFaces["+ Integer.toString(i) +"]=");
	        	else
	        		source.println("BotFaces["+ Integer.toString(i) +"]="+bList.bFaces[i]);
	        }
			// The global settings come between the faces and names, in the same order the exporter
			// and loader handle them.
			source.println("bAdjustSkill="+bList.bAdjustSkill);
			source.println("bRandomOrder="+bList.bRandomOrder);
			source.println("Difficulty="+bList.Difficulty);
			for(int i=0;i<32;i++)
				source.println("BotNames["+ Integer.toString(i) +"]="+bList.bNames[i]);
			for(int i=0;i<32;i++)
				source.println("BotTeams["+ Integer.toString(i) +"]="+bList.bTeams[i]);
			for(int i=0;i<32;i++)
				source.println("BotClasses["+ Integer.toString(i) +"]="+bList.bClasses[i]);
			for(int i=0;i<32;i++) {
				if (bList.bSkins[i].startsWith("[VOID]"))
		        	source.println("BotSkins["+ Integer.toString(i) +"]=");
		        else
		        	source.println("BotSkins["+ Integer.toString(i) +"]="+bList.bSkins[i]);
			}
			for(int i=0;i<32;i++)
				source.println("VoiceType["+ Integer.toString(i) +"]="+bList.bVoiceType[i]);
			for(int i=0;i<32;i++)
				source.println("BotSkills["+ Integer.toString(i) +"]="+bList.bSkills[i]);
			for(int i=0;i<32;i++)
				source.println("BotAccuracy["+ Integer.toString(i) +"]="+bList.bAccuracy[i]);
			for(int i=0;i<32;i++)
				source.println("CombatStyle["+ Integer.toString(i) +"]="+bList.bCombatStyle[i]);
			for(int i=0;i<32;i++)
				source.println("Alertness["+ Integer.toString(i) +"]="+bList.bAlertness[i]);
			for(int i=0;i<32;i++)
				source.println("Camping["+ Integer.toString(i) +"]="+bList.bCamping[i]);
			for(int i=0;i<32;i++)
				source.println("StrafingAbility["+ Integer.toString(i) +"]="+bList.bStrafingAbility[i]);
			for(int i=0;i<32;i++)
				source.println("FavoriteWeapon["+ Integer.toString(i) +"]="+bList.bFavoriteWeapon[i]);
	        for(int i=0;i<32;i++)
	        	source.println("BotJumpy["+ Integer.toString(i) +"]="+bList.bBotJumpy[i]);
	        // The blank line separates this section from whatever the exporter appends after it.
	        source.println("");
	        
	        if (source != null) source.close();
	        if (source.checkError()) throw new IOException("Write error in " + userFile.getName());
	        return true;
		} catch (IOException e) {
			e.printStackTrace();
			BHLog.log("ERROR: File Streams in Save File caused an Exception");
		}
		return false;
	}
}
