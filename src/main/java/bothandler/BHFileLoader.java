/*
 * Loads the bot section of the user's ini file into the shared bot list. It resets the per-key
 * counters, strips ';' comments and tracks whether each line lies inside the bot section. Lines
 * inside the section go to scanUserInputString, which stores each key's n-th occurrence in slot n.
 * After a successful read, blank skins and faces are filled from the bot's class and the list of
 * taken names is refreshed. It returns false when the section is missing or reading fails.
 */
package bothandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/*
 * This class will import the Bot information from an ini UT99 file
 */
public class BHFileLoader {
	/**
	 * The line must equal this exactly, after comment stripping, to start parsing.
	 */
	static final String userFileBotSectorName = "[Botpack.ChallengeBotInfo]";
	
	/**
	 * Next free slot for each per-bot key. Slots are assigned in the order the lines are read, not
	 * from the number in the brackets.
	 */
	int uFaces;
	int uNames;
	int uTeams;
	int uClasses;
	int uSkins;
	int uVoiceType;
	int uSkills;
	int uAccuracy;
	int uCombatStyle;
	int uAlertness;
	int uCamping;
	int uStrafingAbility;
	int uFavoriteWeapon;
	int uBotJumpy;
	
	File userFile;
	BHBotList bList;
	
	public BHFileLoader() {
		
	}
	
	public boolean readUserFile() {
		
		// Reads the file and list already set on the shared logic object and fills that list in
		// place.
		userFile = BotHandlerApp.bHLogic.userFile;
		bList = BotHandlerApp.bHLogic.bList;
		try (BufferedReader source = new BufferedReader(new FileReader(userFile))) {
			String s;
			boolean bFoundBotSector = false;
			int mode = 0;
			int subMode = 0;
			int lineCount = 0; //It's only for log writings
			
			// The counters are reset so that a second load starts writing at slot 0 again.
			uFaces = 0;
			uNames = 0;
			uTeams = 0;
			uClasses = 0;
			uSkins = 0;
			uVoiceType = 0;
			uSkills = 0;
			uAccuracy = 0;
			uCombatStyle = 0;
			uAlertness = 0;
			uCamping = 0;
			uStrafingAbility = 0;
			uFavoriteWeapon = 0;
			uBotJumpy = 0;
			
			BHLog.log("Loading file "+userFile.getName());
			
			while((s = source.readLine())!=null) {
				//Comments after ';' are trashed here
				if (s.contains(";"))
					s = s.substring(0, s.indexOf(";"));
				// Blank lines, including lines that held only a comment, are skipped and leave
				// subMode unchanged.
				if (!s.equals("")) {
					if(s.equals(userFileBotSectorName)) {
				    	mode = 1;
				    	bFoundBotSector = true;
				    	BHLog.log("Found Bot Sector at line "+Integer.toString(lineCount));
				    } else if (s.startsWith("[")) {
				    	// Parsing stops at the next header; if the bot header appears again later,
				    	// parsing resumes and the counters continue from where they stopped.
				    	mode = 0; //Any lines after another sector are not parsed
				    } else if (mode == 1) {
				    	subMode = scanUserInputString(s, subMode);
				    }
					// -1 marks a line inside the section that matched no known key. It is logged
					// and reset to 0 so the next line is still parsed.
					if (subMode == -1) {
						BHLog.log("Found user ini garbage at line " +
							Integer.toString(lineCount)+": "+s);
						subMode = 0;
					} else if (subMode < -1 || subMode > 3) {
						System.out.println("Wrong subMode detected: "+Integer.toString(subMode));
						subMode = 0;
					}
				}
				// lineCount is incremented after the logs above use it, so logged line numbers
				// start at 0.
				lineCount++;
			}
			BHLog.log("Read lines: "+Integer.toString(lineCount));
			if (source != null) source.close();
			
			if (!bFoundBotSector) {
				BHLog.log("Bot Sector not found, file not loaded");
				return false;
			}
			// Runs only after the section was found, because it fills entries of the freshly
			// loaded list.
			cleanUpSkinAndFaces();
		//Update our taken-profile names lists and return
		BotHandlerApp.bHLogic.bSH.updateTakenNames();
		// The taken-name update has already run on the loaded list at this point.
		return true;
		} catch (IOException e) {
			e.printStackTrace();
			BHLog.log("ERROR: File Streams in Load File caused an Exception");
			return false;
		}
	}
	
	/**
	 * Uses the prefix plus the current counter's digit count to find where the value starts. For
	 * example, "BotNames[3]=Loque" with uNames 3 gives 11+1=12, which yields "Loque". This assumes
	 * the entries appear in order 0, 1, 2 and so on.
	 */
	public int scanUserInputString(String s, int subMode) {
		
		if (subMode == 0) {
			if(s.startsWith("BotFaces[")) {
    			bList.bFaces[uFaces] = s.substring(11+Integer.toString(uFaces).length());
    			uFaces++;
    		} else if(s.startsWith("BotNames[")) {
    			bList.bNames[uNames] = s.substring(11+Integer.toString(uNames).length());
    			uNames++;
    		} else if(s.startsWith("BotTeams[")) {
    			bList.bTeams[uTeams] = s.substring(11+Integer.toString(uTeams).length());
    			uTeams++;
    		} else if(s.startsWith("BotClasses[")) {
    			// 13 is the 11 characters of "BotClasses[" plus the 2 characters of "]=".
    			bList.bClasses[uClasses] = s.substring(13+Integer.toString(uClasses).length());
    			uClasses++;
    		} else if(s.startsWith("BotSkins[")) {
    			bList.bSkins[uSkins] = s.substring(11+Integer.toString(uSkins).length());
    			uSkins++;
    		} else if(s.startsWith("VoiceType[")) {
    			bList.bVoiceType[uVoiceType] = s.substring(12+Integer.toString(uVoiceType).length());
    			uVoiceType++;
    		} else if(s.startsWith("BotSkills[")) {
    			bList.bSkills[uSkills] = s.substring(12+Integer.toString(uSkills).length());
    			uSkills++;
    		} else if(s.startsWith("BotAccuracy[")) {
    			bList.bAccuracy[uAccuracy] = s.substring(14+Integer.toString(uAccuracy).length());
    			uAccuracy++;
    		} else if(s.startsWith("CombatStyle[")) {
    			bList.bCombatStyle[uCombatStyle] = s.substring(14+Integer.toString(uCombatStyle).length());
    			uCombatStyle++;
    		} else if(s.startsWith("Alertness[")) {
    			bList.bAlertness[uAlertness] = s.substring(12+Integer.toString(uAlertness).length());
    			uAlertness++;
    		} else if(s.startsWith("Camping[")) {
    			bList.bCamping[uCamping] = s.substring(10+Integer.toString(uCamping).length());
    			uCamping++;
    		} else if(s.startsWith("StrafingAbility[")) {
    			bList.bStrafingAbility[uStrafingAbility] = s.substring(18+Integer.toString(uStrafingAbility).length());
    			uStrafingAbility++;
    		} else if(s.startsWith("FavoriteWeapon[")) {
    			bList.bFavoriteWeapon[uFavoriteWeapon] = s.substring(17+Integer.toString(uFavoriteWeapon).length());
    			uFavoriteWeapon++;
    		} else if(s.startsWith("BotJumpy[")) {
    			bList.bBotJumpy[uBotJumpy] = s.substring(11+Integer.toString(uBotJumpy).length());
    			uBotJumpy++;
    		} else if(s.startsWith("bAdjustSkill=")) {
    			bList.bAdjustSkill = s.substring(13);
    		} else if(s.startsWith("bRandomOrder=")) {
    			bList.bRandomOrder = s.substring(13);
    		} else if(s.startsWith("Difficulty=")) {
    			bList.Difficulty = s.substring(11);
    		} else {
    			// An unknown key is only flagged here; the caller logs the line and resets to 0.
    			subMode = -1;
    		}
		}
    	return subMode;
	}
	
	//Empty Skins and Faces are replaced with the first Skin and Face
	//of the bot's class
	void cleanUpSkinAndFaces() {
		// findClass turns the bot's class name into an index into typez. The first entry of that
		// type's indices picks the skin whose default is used.
		BHGenerator g = new BHGenerator();
		for (int i=0;i<bList.bSkins.length;i++) 
			if (bList.bSkins[i].equals(""))
				bList.bSkins[i] = BotHandlerApp.bHLogic.skinz
				[BotHandlerApp.bHLogic.typez[g.findClass(bList.
				bClasses[i])].indices[0]].botSkin; //Guaranteed there's at least one skin per type...
		// A blank face gets the first face of that same first skin of the bot's class.
		for (int i=0;i<bList.bFaces.length;i++) 
			if (bList.bFaces[i].equals(""))
				bList.bFaces[i] = BotHandlerApp.bHLogic.skinz
				[BotHandlerApp.bHLogic.typez[g.findClass(bList.
				bClasses[i])].indices[0]].botFaces[0]; //Guaranteed there's at least one face per skin...
	}
}
