/*
 * Rewrites a user ini file so that its [Botpack.ChallengeBotInfo] section is replaced by the
 * roster held in the shared bot list. A first read confirms the section exists and copies the
 * three roster-wide settings from the file into that list. The next pass copies the lines before
 * the section into a temp file, BHFileSaver appends the new section, and a last pass appends
 * everything from the following section header onward. The temp file is then copied over the user
 * file and deleted.
 */
package bothandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/*
 * This class will export a generated Bots List to the ini UT99 file
 */
public class BHFileExporter {
	
	File userFile; //Our final destination
	File tempFile;
	
	public BHFileExporter () {
	}
	
	public boolean exportFile (File userFile) {
	        
	        boolean bFoundBotSector = false;
	        boolean toReturn = false;
	        // Drives the last pass: 0 skips up to the old section header, 1 skips the old section
	        // body, and 2 copies the remaining lines.
	        int mode = 0;
	        int lines = 0;
	        
	        try (BufferedReader source = new BufferedReader(new FileReader(userFile))) {
				String s;
				
				while((s = source.readLine())!=null) {
					lines++;
					if(s.equals("[Botpack.ChallengeBotInfo]")) {
						    bFoundBotSector = true;
				        	BHLog.log("Found: "+s+", at line "+Integer.toString(lines));
				    }
					// Every line in the file is checked, not only lines inside the bot section, so
					// a later match anywhere overrides an earlier one.
					if (s.startsWith("bAdjustSkill=")) {
				    		// 13 is the length of "bAdjustSkill=", so "bAdjustSkill=True" yields
				    		// "True".
				    		BotHandlerApp.bHLogic.bList.bAdjustSkill = s.substring(13);
						} else if (s.startsWith("bRandomOrder=")) {
				    		BotHandlerApp.bHLogic.bList.bRandomOrder = s.substring(13);
						} else if (s.startsWith("Difficulty=")) {
				    		// 11 is the length of "Difficulty=".
				    		BotHandlerApp.bHLogic.bList.Difficulty = s.substring(11);
						}
				
				    }
				if (source != null) source.close();
				
				// The function returns here before any temp file exists, so the user file is left
				// unchanged.
				if (!bFoundBotSector) {
				    	BHLog.log("Bot Sector not found in the selected file," +
				    			" aborting export procedure.");
				    	return false; //We writed nothing in the file yet, so we can stop anytime here
				    }
				tempFile = File.createTempFile("BHTEMPFILE", ".temp");
				BHLog.log("Created new Temp File, "+tempFile.getName());
			} catch(IOException e) {
				e.printStackTrace();
				BHLog.log("ERROR: File Streams caused an Exception");
				return false;
			}
			
			try {
				BufferedReader source = new BufferedReader(new FileReader(userFile));
				PrintWriter temp = new PrintWriter(new FileWriter(tempFile));
				String s;
				
				//First phase: copy userFile to tempFile up to the "[Botpack.ChallengeBotInfo]";
				BHLog.log("Writing file content before the Bot Sector");
				// The loop stops on the header line without copying it, because saveFile writes
				// its own header.
				while ((s = source.readLine()) != null && 
				!s.equals("[Botpack.ChallengeBotInfo]")) {
					temp.println(s);
				}
				if (temp != null) temp.close();
				if (source != null) source.close();
				// PrintWriter does not throw when a write fails, so its error flag is turned into
				// an IOException and the catch below removes the temp file.
				if (temp.checkError()) throw new IOException("Write error in " + tempFile.getName());
				
				//Now export: write Bot Sector in tempFile
				if (!new BHFileSaver().saveFile(true, tempFile)) throw new IOException("Bot Sector not written");
				
				//Open both temp and source, time for exit
				source = new BufferedReader(new FileReader(userFile));
				// Appending keeps the prefix and the new bot section already in the temp file.
				temp = new PrintWriter(new FileWriter(tempFile, true)); //Append
				lines = 0;
				
				BHLog.log("Writing file content after the Bot Sector");
				
				//Third phase: begin reading our userFile
				while ((s = source.readLine()) != null) {
					switch(mode) {
					case 0: //Scan for Bot Sector
						lines++;
						if (s.equals("[Botpack.ChallengeBotInfo]")) mode = 1;
						break;
					case 1: //Scan for next sector
						lines++;
						// The next section header is copied because it begins the content that is
						// kept. If no section follows, nothing after the bot section is copied.
						if (s.startsWith("[")) {
				        	temp.println(s);
				        	BHLog.log("Found another sector at line "+Integer.toString(lines));
				        	mode = 2;
				        }
						break;
					case 2:
						temp.println(s);
						break;
					}
					
				}
				if (temp != null) temp.close();
				if (source != null) source.close();
				if (temp.checkError()) throw new IOException("Write error in " + tempFile.getName());
				
			} catch(IOException e) {
				e.printStackTrace();
				BHLog.log("ERROR: File Streams caused an Exception");
				// The user file has not been touched at this point, so dropping the temp file
				// discards the partial export.
				tempFile.delete();
				return false;
			}
			BHLog.log("Going to copy Temp File "+
					tempFile.getName()+" on User File "+userFile.getName());
			
			// The user file is overwritten line by line rather than replaced by renaming. The
			// result is returned after the temp file is deleted.
			toReturn = copyFiles(tempFile, userFile);
			tempFile.delete();
			return toReturn;
		}

	/**
	 * Copies the file line by line with println, so each line ends with the platform line
	 * separator, including the last one.
	 */
	public boolean copyFiles (File sourceFile, File destFile) {
		try {
			BufferedReader source = new BufferedReader(new FileReader(sourceFile));
			PrintWriter dest = new PrintWriter(new FileWriter(destFile));
			String s;
			
			while ((s=source.readLine()) != null) {
				dest.println(s);
			}
			
			if (source != null) source.close();
			if (dest != null) dest.close();
			if (dest.checkError()) throw new IOException("Write error in " + destFile.getName());
			
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			BHLog.log("ERROR: File Streams in Copy Files caused an Exception");
			return false;
		}
	}
}
