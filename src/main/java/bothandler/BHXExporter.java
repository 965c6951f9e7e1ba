/*
 * Exports a bot list to an XBots configuration file in one of two layouts. generateBigList swaps a
 * larger list and a fresh takenNames array into the shared `BotHandlerApp.bHLogic` state,
 * optionally seeds the first 32 entries from the user's list, runs the generator over the rest and
 * writes the file through saveXList, then puts the original objects back. saveXList reads whatever
 * list the shared field holds when it is called, so it has to run before that restore. It writes
 * one section per block of 32 bots, keyed by slot numbers 0 to 31 within each block.
 */
package bothandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class BHXExporter {

    /**
     * The user's list and names array are held here by reference only while the shared fields
     * point at the temporary ones.
     */
    BHBotList backup;
    String[] tNBackup;

    /**
     * Both `gen` and `userFile` are set on every generateBigList call; saveXList opens `userFile`,
     * so it needs that field assigned first.
     */
    BHGenerator gen;
    File userFile;
    // Number of bots filled in the exported file
    int numBots;

    /**
     * Temporarily replaces the current bot list with a larger one. If the list
     * was filled, its first 32 entries are copied over and generation starts
     * after them; otherwise all bots are generated. The generated list is then
     * saved to the given file and the original list is restored.
     */
    void generateBigList(BHGenerator generator, File expFile, String version) {

        // Only these two exact version strings set `numBots`: 192 is 6 blocks of 32 and 320 is 10.
        // Any other string leaves the field's previous value, which is 0 on a new exporter.
        if (version.equals("XBots055")) {
            numBots = 192;
        } else if (version.equals("XBots9b")) {
            numBots = 320;
        }

        // The reference is saved before the shared field is replaced, otherwise the user's list
        // would be lost.
        backup = BotHandlerApp.bHLogic.bList;
        BotHandlerApp.bHLogic.bList = new BHBotList(numBots);

        tNBackup = BotHandlerApp.bHLogic.bSH.takenNames;
        BotHandlerApp.bHLogic.bSH.takenNames = new String[numBots];

        // For slots 0 to 31, fourteen per-bot arrays are copied index by index into the new list,
        // which requires the user's arrays to have at least 32 entries.
        if (BHState.bFilledList) {
            for (int i = 0; i < 32; i++) {
                BotHandlerApp.bHLogic.bList.bAccuracy[i] = backup.bAccuracy[i];
                BotHandlerApp.bHLogic.bList.bAlertness[i] = backup.bAlertness[i];
                BotHandlerApp.bHLogic.bList.bBotJumpy[i] = backup.bBotJumpy[i];
                BotHandlerApp.bHLogic.bList.bCamping[i] = backup.bCamping[i];
                BotHandlerApp.bHLogic.bList.bClasses[i] = backup.bClasses[i];
                BotHandlerApp.bHLogic.bList.bCombatStyle[i] = backup.bCombatStyle[i];
                BotHandlerApp.bHLogic.bList.bFaces[i] = backup.bFaces[i];
                BotHandlerApp.bHLogic.bList.bFavoriteWeapon[i] =
                        backup.bFavoriteWeapon[i];
                BotHandlerApp.bHLogic.bList.bNames[i] = backup.bNames[i];
                BotHandlerApp.bHLogic.bList.bSkills[i] = backup.bSkills[i];
                BotHandlerApp.bHLogic.bList.bSkins[i] = backup.bSkins[i];
                BotHandlerApp.bHLogic.bList.bStrafingAbility[i] =
                        backup.bStrafingAbility[i];
                BotHandlerApp.bHLogic.bList.bTeams[i] = backup.bTeams[i];
                BotHandlerApp.bHLogic.bList.bVoiceType[i] = backup.bVoiceType[i];
                // The first 32 taken names are carried over together with the bots that own them.
                BotHandlerApp.bHLogic.bSH.takenNames[i] = tNBackup[i];
            }
        }

        gen = generator;

        // Generation starts at 32 when slots were seeded and at 0 otherwise; a seeded 192-bot
        // export generates slots 32 up to 192.
        if (BHState.bFilledList) {
            gen.generate(32, numBots);
        } else {
            gen.generate(0, numBots);
        }

        userFile = expFile;

        // The file is written while the temporary list is still installed, because saveXList reads
        // the shared field.
        saveXList(version);

        // Resurrect their list
        BotHandlerApp.bHLogic.bList = backup;
        BotHandlerApp.bHLogic.bSH.takenNames = tNBackup;

    } // generateBigList()

    void saveXList(String version) {
        try {
            // FileWriter creates the file or truncates an existing one; opening it and the write
            // check after closing it are the steps here that can throw IOException.
            PrintWriter source =
                    new PrintWriter(
                    new FileWriter(userFile));
            BHBotList bList = BotHandlerApp.bHLogic.bList;
            String I;
            BHLog.log("Writing XBot List in the file " + userFile.getName());

            // For XBots9b only, a preamble section marks slots 0 to 31 as used before the bot
            // blocks are written.
            if (version.equals("XBots9b")) {
                // First write the information about deleted bots
                source.println("[XBots9b.XBotsChallengeBotInfo]");
                // Assume all bots are in the file
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("SlotUsed[" + I + "]=1");
                }
                // Then leave a space
                source.println("");
            }

            // Save 32 assignments per loop run, starting with the second block
            for (int listIndex = 1; listIndex < bList.bClasses.length / 32; listIndex++) {
                // First write the appropriate TAG
                if (version.equals("XBots055")) {
                    // Block k covers list entries 32k to 32k+31. A 192-entry list gives blocks 1
                    // to 5 with headers L01 to L05, and a 320-entry list gives blocks 1 to 9 with
                    // headers L01 to L09; entries 0 to 31 are never written.
                    source.println("[XBots.XBotsBotInfoL0"
                            + Integer.toString(listIndex) + "]");
                } else if (version.equals("XBots9b")) {
                    source.println("[XBots9b.XBotsBotInfoL0"
                            + Integer.toString(listIndex) + "]");
                }

                // Add the list of bot exist flags
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    // Every slot in a block is flagged as used, whatever its contents.
                    source.println("slotUsed[" + I + "]=1");
                }

                // Add the VoiceTypes
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    // The key uses the slot within the block while the value uses the list index:
                    // for block 2, slot 5 reads entry 69.
                    source.println("VoiceType[" + I + "]="
                            + bList.bVoiceType[i + listIndex * 32]);
                }

                // Add the Faces
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    // A face beginning with "[VOID]" is written as an empty value; each entry must
                    // be non-null, because startsWith is called on it.
                    if (bList.bFaces[i + listIndex * 32].startsWith("[VOID]")) {
                        source.println("BotFaces[" + I + "]=");
                    } else {
                        source.println("BotFaces[" + I + "]="
                                + bList.bFaces[i + listIndex * 32]);
                    }
                }

                // Add the SkillAdjust Setting
                source.println("bAdjustSkill=" + bList.bAdjustSkill);

                // Add the RandomOrder setting
                source.println("bRandomOrder=" + bList.bRandomOrder);

                // Add the difficulty setting
                source.println("Difficulty=" + bList.Difficulty);

                // Add the names
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    // Names, teams, skills and the later per-bot arrays follow the same
                    // slot-to-index mapping as VoiceType.
                    source.println("BotNames[" + I + "]="
                            + bList.bNames[i + listIndex * 32]);
                }

                // Add the teams
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("BotTeams[" + I + "]="
                            + bList.bTeams[i + listIndex * 32]);
                }

                // Add the skills
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("BotSkills[" + I + "]="
                            + bList.bSkills[i + listIndex * 32]);
                }

                // Add the Accuracies
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("BotAccuracy[" + I + "]="
                            + bList.bAccuracy[i + listIndex * 32]);
                }

                // Add the Combat Styles
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("CombatStyle[" + I + "]="
                            + bList.bCombatStyle[i + listIndex * 32]);
                }

                // Add the Alertness Values
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("Alertness[" + I + "]="
                            + bList.bAlertness[i + listIndex * 32]);
                }

                // Add the Camping Settings
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("Camping[" + I + "]="
                            + bList.bCamping[i + listIndex * 32]);
                }

                // Add the StrafingAbility
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("StrafingAbility[" + I + "]="
                            + bList.bStrafingAbility[i + listIndex * 32]);
                }

                // Add the FavoriteWeapons
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("FavoriteWeapon[" + I + "]="
                            + bList.bFavoriteWeapon[i + listIndex * 32]);
                }

                // Add the Classes
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("BotClasses[" + I + "]="
                            + bList.bClasses[i + listIndex * 32]);
                }

                // Add the Skins
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    // Skins get the same "[VOID]" to empty-value treatment as faces.
                    if (bList.bSkins[i + listIndex * 32].startsWith("[VOID]")) {
                        source.println("BotSkins[" + I + "]=");
                    } else {
                        source.println("BotSkins[" + I + "]="
                                + bList.bSkins[i + listIndex * 32]);
                    }
                }

                // Add the JumpySettings
                for (int i = 0; i < 32; i++) {
                    I = Integer.toString(i);
                    source.println("BotJumpy[" + I + "]="
                            + bList.bBotJumpy[i + listIndex * 32]);
                }

                // Leave a space between lists
                source.println("");
            }
            // Closing flushes the buffered lines to disk; PrintWriter itself does not throw on
            // write errors, so they are asked for after it.
            if (source != null) {
                source.close();
            }
            if (source.checkError()) {
                throw new IOException("Write error in " + userFile.getName());
            }
        } catch (IOException e) {
            // The error is printed and logged but not rethrown, so the caller carries on as if the
            // write had finished.
            e.printStackTrace();
            BHLog.log("ERROR: File Streams in Save File caused an Exception");
        }
    } // saveXList()
}
