/*
 * Parses a line-based settings file into arrays of bot skins, bot classes, weapons and voice
 * types, then trims those arrays to their filled length and logs them. readSettings reads lines in
 * order and switches section on exact header lines. It passes every other line to the current
 * section's scanner, along with a subMode that tracks whether a multi-line list is open. The
 * scanners share the instance's cursor fields, which point at the entry being filled, so each
 * entry's lines must appear in file order. cleanSettings relies on entries being stored
 * contiguously from index zero, and debugPrintin expects the trimmed arrays it produces.
 */
package bothandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class BHSettingsImporter
{
    /**
     * Capacities are static, so a Max value read by any instance changes them for every instance;
     * the application section can overwrite each one.
     */
    static int MAX_TYPEZ = 128;
    static int MAX_SKINZ = 128;
    static int MAX_WEAPZ = 128;
    /**
     * Faces and nick names have no top-level array; these two values only size each skin's list
     * arrays when those are allocated.
     */
    static int MAX_FACEZ = 16;
    static int MAX_NICKZ = 128;
    static int MAX_VOICEZ = 128;

    /**
     * Section header lines, matched against the whole line exactly.
     */
    static final String settingsAppSectorName = "[APPLICATION_VALUES]";
    static final String settingsBotSectorName = "[BOT_LIST_VALUES]";
    static final String settingsWeaponSectorName = "[WEAPON_APPLICATION_VALUES]";
    static final String settingsVoiceSectorName = "[VOICE_APPLICATION_VALUES]";

    /**
     * The arrays are sized when the instance is created and sized again when the application
     * section sets their Max value, before any entry is stored.
     */
    BHSkin[] skinz = new BHSkin[MAX_SKINZ];
    BHWeapon[] weapz = new BHWeapon[MAX_WEAPZ];
    BHType[] typez = new BHType[MAX_TYPEZ];
    BHVoice[] voicez = new BHVoice[MAX_VOICEZ];

    /**
     * Context from the most recent class lines, copied into every skin created after them.
     */
    String cClass;
    String cClassName;
    String cVoiceType;

    /**
     * Index of the current class; it starts at -1 so the first BotClass= line fills slot 0.
     */
    int cClasses;
    /**
     * Next free position in the current class's indices list, reset on each new class.
     */
    int cIndices;
    /**
     * Slot of the skin being filled; it advances only when that skin's nick-name list closes.
     */
    int cSkins;
    /**
     * Write positions inside the open list blocks, each reset to zero at its end marker.
     */
    int cFaces;
    int cFaceNames;
    int cNickNames;
    /**
     * Slot of the weapon being filled; it advances when its WeaponPower= line is read.
     */
    int cWeaps;
    /**
     * Index of the current voice type, starting at -1 like cClasses.
     */
    int cVoiceTypes;
    /**
     * Write position shared by the voice-class and voice-name lists.
     */
    int cVoices;

    /**
     * Reads settings from file
     */
    public boolean readSettings(File sourceFile)
    {
        // Returns false when opening or reading the file throws an IOException; otherwise it trims
        // and logs the settings and returns true.
        try (BufferedReader source = new BufferedReader(new FileReader(sourceFile)))
        {
            // mode 0 means no section yet, -300 application, 1 bot, 2 weapon and 3 voice; lines
            // before any header reach no scanner and are skipped without a log entry.
            int mode = 0;
            int subMode = 0;
            int lineCount = 0;
            String s;
            boolean bAlreadyStartedReading = false;

            // Cursor state is reset here so each call starts filling from the first slots; the
            // arrays are not reallocated here.
            cClass = "";
            cClassName = "";
            cVoiceType = "";

            cClasses = -1;

            cIndices = 0;
            cSkins = 0;
            cFaces = 0;
            cFaceNames = 0;
            cNickNames = 0;

            cWeaps = 0;
            cVoiceTypes = -1;
            cVoices = 0;

            BHLog.log("Importing Program settings");

            while ((s = source.readLine()) != null)
            {
                // Blank lines and lines starting with a semicolon are ignored but still counted in
                // lineCount.
                if (!s.equals("") && !s.startsWith(";"))
                {
                    if (s.equals(settingsAppSectorName))
                    {
                        // The application header is honoured only before any other section has
                        // started; after that, mode stays as it was and the following lines go to
                        // the previously active scanner, so capacity changes cannot reallocate
                        // arrays that already hold entries.
                        if (!bAlreadyStartedReading)
                            mode = -300;
                    }
                    else if (s.equals(settingsBotSectorName))
                    {
                        mode = 1;
                        bAlreadyStartedReading = true;
                    }
                    else if (s.equals(settingsWeaponSectorName))
                    {
                        mode = 2;
                        bAlreadyStartedReading = true;
                    }
                    else if (s.equals(settingsVoiceSectorName))
                    {
                        mode = 3;
                        bAlreadyStartedReading = true;
                    }
                    else if (mode == -300)
                    {
                        // subMode is carried across calls so a list block opened on one line
                        // continues on the next.
                        subMode = scanAppInputString(s, subMode);
                    }
                    else if (mode == 1)
                    {
                        subMode = scanBotInputString(s, subMode);
                    }
                    else if (mode == 2)
                    {
                        subMode = scanWeaponInputString(s, subMode);
                    }
                    else if (mode == 3)
                    {
                        subMode = scanVoiceInputString(s, subMode);
                    }
                    // A -1 from a scanner marks an unrecognised line, which is logged and resets
                    // subMode to 0. lineCount is zero-based at this point, so the file's first
                    // line is reported as 0.
                    if (subMode == -1)
                    {
                        BHLog.log("Found settings garbage at line " + Integer.toString(lineCount) + ": " + s);
                        subMode = 0;
                    }
                    else if (subMode < -1 || subMode > 3)
                    {
                        BHLog.log("Wrong subMode detected: " + Integer.toString(subMode));
                        subMode = 0;
                    }
                }
                // Incremented for every line, including skipped ones, so the final total matches
                // the file's line count.
                ++lineCount;
            }
            BHLog.log("Importer read " + Integer.toString(lineCount) + " lines");
        }

        catch (IOException e)
        {
            e.printStackTrace();
            BHLog.log("ERROR: File Streams in Load Settings caused an Exception");
            return false;
        }

        BHLog.log("Import finished, cleaning the settings");
        // Trimming and logging run only after a read that threw no IOException.
        cleanSettings();
        
        BHLog.log("Printing settings into the log:\n\n");
        debugPrintin();
        return true;
    }

    /**
     * Scans the String for proper Application Settings Data
     * @param s The String to be scanned
     * @param subMode int mode in witch we are
     * @return -1 if there was no data found about Application Settings, or the given subMode otherwise
     */
    public int scanAppInputString(String s, int subMode)
    {
        // Each substring offset equals its prefix length; for example, MaxClasses=64 gives
        // substring(11) = 64. Capacities that back an array reallocate it at once, discarding
        // anything stored there.
        if (s.startsWith("MaxClasses="))
        {
            MAX_TYPEZ = Integer.parseInt(s.substring(11));
            typez = new BHType[MAX_TYPEZ];
        }
        else if (s.startsWith("MaxSkins="))
        {
            MAX_SKINZ = Integer.parseInt(s.substring(9));
            skinz = new BHSkin[MAX_SKINZ];
        }
        else if (s.startsWith("MaxFaces="))
        {
            MAX_FACEZ = Integer.parseInt(s.substring(9));
        }
        else if (s.startsWith("MaxNickNames="))
        {
            MAX_NICKZ = Integer.parseInt(s.substring(13));
        }
        else if (s.startsWith("MaxWeapons="))
        {
            MAX_WEAPZ = Integer.parseInt(s.substring(11));
            weapz = new BHWeapon[MAX_WEAPZ];
        }
        else if (s.startsWith("MaxVoices="))
        {
            MAX_VOICEZ = Integer.parseInt(s.substring(10));
            voicez = new BHVoice[MAX_VOICEZ];
        }
        else if (s.startsWith("BHVersion="))
        {
            //Simple Skip
        }
        else
        {
            // Any other line makes readSettings report it as garbage.
            subMode = -1;
        }
        return subMode;
    }

    /**
     * Scans the String for proper Bot Settings Data
     * @param s The String to be scanned
     * @param subMode int mode in wich we are
     * @return -1 if there was no data found about Bot Settings, or the resulting subMode otherwise
     */
    public int scanBotInputString(String s, int subMode)
    {
        // subMode 0 reads key=value lines, while 1, 2 and 3 collect face, face-name and nick-name
        // list lines until their end marker.
        if (subMode == 0)
        {
            if (s.startsWith("BotClass="))
            {
                // Each class line opens a new BHType and restarts its skin index list at position
                // 0.
                ++cClasses;
                cClass = s.substring(9);
                typez[cClasses] = new BHType();
                typez[cClasses].tClass = cClass;
                cIndices = 0;
            }
            else if (s.startsWith("BotClassName="))
            {
                cClassName = s.substring(13);
                // Class name and voice type go to the class opened by the last BotClass= line.
                typez[cClasses].tClassName = cClassName;
            }
            else if (s.startsWith("BotClassSource=") || s.startsWith("BotClassBias="))
            {
                //Simple SKIP
            }
            else if (s.startsWith("BotVoiceType="))
            {
                cVoiceType = s.substring(13);
                typez[cClasses].tVoiceType = cVoiceType;
            }
            else if (s.startsWith("BotDefaultVoice="))
            {
                //Simple SKIP
            }
            else if (s.startsWith("BotSkin="))
            {
                // A skin is created in slot cSkins from the current class context, and that slot
                // number is appended to the class's indices, linking the class to its skins.
                skinz[cSkins] = new BHSkin();
                skinz[cSkins].botClass = cClass;
                skinz[cSkins].botClassName = cClassName;
                skinz[cSkins].botVoiceType = cVoiceType;
                skinz[cSkins].botSkin = s.substring(8);
                typez[cClasses].indices[cIndices] = cSkins;
                ++cIndices;
            }
            else if (s.startsWith("BotSkinName="))
            {
                // The name, the lists and their entries all target skinz[cSkins], the skin opened
                // by the last BotSkin= line, because cSkins has not advanced yet.
                skinz[cSkins].botSkinName = s.substring(12);
            }
            else if (s.startsWith("BotSkinSource=") || s.startsWith("BotSkinBias="))
            {
                //Simple SKIP
            }
            else if (s.startsWith("BotFaces"))
            {
                // Lists are allocated at full capacity and trimmed to the entries read by
                // cleanSettings.
                skinz[cSkins].botFaces = new String[MAX_FACEZ];
                subMode = 1;
            }
            else if (s.startsWith("BotFaceNames"))
            {
                skinz[cSkins].botFaceNames = new String[MAX_FACEZ];
                subMode = 2;
            }
            else if (s.startsWith("BotNickNames"))
            {
                skinz[cSkins].botNickNames = new String[MAX_NICKZ];
                subMode = 3;
            }
            else
            {
                subMode = -1;
            }
        }
        else if (subMode == 1)
        {
            if (s.startsWith("EndBotFaces"))
            {
                cFaces = 0;
                subMode = 0;
            }
            else
            {
                // The first character of each list line is dropped; for example, a line -abc
                // stores abc.
                skinz[cSkins].botFaces[cFaces] = s.substring(1);
                ++cFaces;
            }
        }
        else if (subMode == 2)
        {
            if (s.startsWith("EndBotFaceNames"))
            {
                cFaceNames = 0;
                subMode = 0;
            }
            else
            {
                skinz[cSkins].botFaceNames[cFaceNames] = s.substring(1);
                ++cFaceNames;
            }
        }
        else if (subMode == 3)
        {
            if (s.startsWith("EndBotNickNames"))
            {
                // Closing the nick-name list finishes the skin, so cSkins advances and the next
                // BotSkin= uses a new slot; without this block the next BotSkin= reuses the same
                // slot.
                cNickNames = 0;
                ++cSkins;
                subMode = 0;
            }
            else
            {
                skinz[cSkins].botNickNames[cNickNames] = s.substring(1);
                ++cNickNames;
            }
        }
        return subMode;
    }

    /**
     * Scans the String for proper Weapon Settings Data
     * @param s The String to be scanned
     * @return -1 if there was no data found about Weapon Settings, or the given subMode otherwise
     */
    public int scanWeaponInputString(String s, int subMode)
    {
        // Weapon= creates the entry in slot cWeaps, and the name, range and power lines fill that
        // same slot.
        if (s.startsWith("Weapon="))
        {
            weapz[cWeaps] = new BHWeapon();
            weapz[cWeaps].weapon = s.substring(7);
        }
        else if (s.startsWith("WeaponName="))
        {
            weapz[cWeaps].weaponName = s.substring(11);
        }
        else if (s.startsWith("WeaponRange="))
        {
            weapz[cWeaps].weaponRange = s.substring(12);
        }
        else if (s.startsWith("WeaponPower="))
        {
            weapz[cWeaps].weaponPower = s.substring(12);
            // The power line completes the entry, so it must come after the weapon's other lines.
            ++cWeaps;
        }
        else
        {
            subMode = -1;
        }
        return subMode;
    }

    /**
     * Scans the String for proper Voice Settings Data
     * @param s The String to be scanned
     * @param subMode int mode in wich we are
     * @return -1 if there was no data found about Voice Settings, or the resulting subMode otherwise
     */
    public int scanVoiceInputString(String s, int subMode)
    {
        // Uses the same layout as the bot scanner: subMode 1 collects voice classes and 2 collects
        // voice names until their end markers.
        if (subMode == 0)
        {
            if (s.startsWith("VoiceType="))
            {
                // Each VoiceType= opens the next slot, and the list keys below write into that
                // slot.
                ++cVoiceTypes;
                voicez[cVoiceTypes] = new BHVoice();
                voicez[cVoiceTypes].vType = s.substring(10);
            }
            else if (s.startsWith("VoiceClasses"))
            {
                // List arrays use MAX_VOICEZ as capacity, the same value that sizes voicez.
                voicez[cVoiceTypes].vVoiceClasses = new String[MAX_VOICEZ];
                subMode = 1;
            }
            else if (s.startsWith("VoiceNames"))
            {
                voicez[cVoiceTypes].vVoiceNames = new String[MAX_VOICEZ];
                subMode = 2;
            }
            else
            {
                subMode = -1;
            }
        }
        else if (subMode == 1)
        {
            if (s.startsWith("EndVoiceClasses"))
            {
                // cVoices is shared by both lists, so it resets at each end marker to restart at
                // index 0.
                cVoices = 0;
                subMode = 0;
            }
            else
            {
                // As in the bot lists, the first character of each line is dropped.
                voicez[cVoiceTypes].vVoiceClasses[cVoices] = s.substring(1);
                ++cVoices;
            }
        }
        else if (subMode == 2)
        {
            if (s.startsWith("EndVoiceNames"))
            {
                cVoices = 0;
                subMode = 0;
            }
            else
            {
                voicez[cVoiceTypes].vVoiceNames[cVoices] = s.substring(1);
                ++cVoices;
            }
        }
        return subMode;
    }

    /**
     * Removes nulls and uninitialized arrays from the settings
     */
    public void cleanSettings()
    {
        // Each trim finds the first null (or -1 for indices), or uses the full capacity if there
        // is none, and copies that prefix into an array of exact size. Entries after a gap are
        // dropped, so this relies on the scanners filling slots contiguously from 0.
        int lastValue = 0;

        //clean skins
        lastValue = MAX_SKINZ;
        // For example, with 3 skins stored in 128 slots, skinz[3] is the first null, lastValue
        // becomes 3, and skinz ends up with length 3.
        for (int i = 0; i < MAX_SKINZ; ++i)
        {
            if (skinz[i] == null)
            {
                lastValue = i;
                break;
            }
        }
        BHSkin[] newArray = new BHSkin[lastValue];
        for (int i = 0; i < lastValue; ++i)
        {
            newArray[i] = skinz[i];
        }
        skinz = newArray;

        // Every kept skin is dereferenced for all three lists, so each skin needs its BotFaces,
        // BotFaceNames and BotNickNames blocks to have been read.
        for (int i = 0; i < skinz.length; i++)
        {
            lastValue = MAX_FACEZ;
            // Face and face-name lists were allocated with MAX_FACEZ, which is why it bounds this
            // search.
            for (int j = 0; j < MAX_FACEZ; j++)
            {
                if (skinz[i].botFaces[j] == null)
                {
                    lastValue = j;
                    break;
                }
            }
            String[] newFaceArray = new String[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newFaceArray[j] = skinz[i].botFaces[j];
            }
            skinz[i].botFaces = newFaceArray;

            lastValue = MAX_FACEZ;
            for (int j = 0; j < MAX_FACEZ; j++)
            {
                if (skinz[i].botFaceNames[j] == null)
                {
                    lastValue = j;
                    break;
                }
            }
            String[] newFaceNameArray = new String[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newFaceNameArray[j] = skinz[i].botFaceNames[j];
            }
            skinz[i].botFaceNames = newFaceNameArray;

            lastValue = MAX_NICKZ;
            for (int j = 0; j < MAX_NICKZ; j++)
            {
                if (skinz[i].botNickNames[j] == null)
                {
                    lastValue = j;
                    break;
                }
            }
            String[] newNickArray = new String[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newNickArray[j] = skinz[i].botNickNames[j];
            }
            skinz[i].botNickNames = newNickArray;
        }

        //clean weaps
        lastValue = MAX_WEAPZ;
        // Weapons are trimmed by count alone; their string fields are kept as read.
        for (int i = 0; i < MAX_WEAPZ; ++i)
        {
            if (weapz[i] == null)
            {
                lastValue = i;
                break;
            }
        }
        BHWeapon[] newWeapArray = new BHWeapon[lastValue];
        for (int i = 0; i < lastValue; ++i)
        {
            newWeapArray[i] = weapz[i];
        }
        weapz = newWeapArray;

        //clean typez
        lastValue = MAX_TYPEZ;
        for (int i = 0; i < MAX_TYPEZ; ++i)
        {
            if (typez[i] == null)
            {
                lastValue = i;
                break;
            }
        }
        BHType[] newTypeArray = new BHType[lastValue];
        for (int i = 0; i < lastValue; ++i)
        {
            newTypeArray[i] = typez[i];
        }
        typez = newTypeArray;

        //clean typez' indices
        for (int i = 0; i < typez.length; i++)
        {
            lastValue = MAX_SKINZ;
            // Each class's indices list is cut at its first -1 entry, searching up to MAX_SKINZ
            // positions.
            for (int j = 0; j < MAX_SKINZ; j++)
            {
                if (typez[i].indices[j] == -1)
                {
                    lastValue = j;
                    break;
                }
            }
            int[] newIndexArray = new int[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newIndexArray[j] = typez[i].indices[j];
            }
            typez[i].indices = newIndexArray;
        }

        //clean voices
        lastValue = MAX_VOICEZ;
        for (int i = 0; i < MAX_VOICEZ; ++i)
        {
            if (voicez[i] == null)
            {
                lastValue = i;
                break;
            }
        }
        BHVoice[] newVoiceArray = new BHVoice[lastValue];
        for (int i = 0; i < lastValue; ++i)
        {
            newVoiceArray[i] = voicez[i];
        }
        voicez = newVoiceArray;

        //clean voices' arrays
        for (int i = 0; i < voicez.length; i++)
        {
            // Both voice lists were allocated at MAX_VOICEZ, so each search is bounded by it.
            lastValue = MAX_VOICEZ;
            for (int j = 0; j < MAX_VOICEZ; j++)
            {
                if (voicez[i].vVoiceClasses[j] == null)
                {
                    lastValue = j;
                    break;
                }
            }
            String[] newVoiceClassArray = new String[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newVoiceClassArray[j] = voicez[i].vVoiceClasses[j];
            }
            voicez[i].vVoiceClasses = newVoiceClassArray;

            lastValue = MAX_VOICEZ;
            for (int j = 0; j < MAX_VOICEZ; j++)
            {
                if (voicez[i].vVoiceNames[j] == null)
                {
                    lastValue = j;
                    break;
                }
            }
            String[] newVoiceNameArray = new String[lastValue];
            for (int j = 0; j < lastValue; j++)
            {
                newVoiceNameArray[j] = voicez[i].vVoiceNames[j];
            }
            voicez[i].vVoiceNames = newVoiceNameArray;
        }
    }

    /**
     * Prints the read settings for debuggin reasons
     */
    public void debugPrintin()
    {
        // Capacities are logged first, then one block per category, with entries numbered from 1.
        BHLog.log("Max Classes: " + Integer.toString(MAX_TYPEZ) +
                "\nMax Skins: " + Integer.toString(MAX_SKINZ) +
                "\nMax Faces: " + Integer.toString(MAX_FACEZ) +
                "\nMax NickNames: " + Integer.toString(MAX_NICKZ) +
                "\nMax Weapons: " + Integer.toString(MAX_WEAPZ) +
                "\nMax Voices: " + Integer.toString(MAX_VOICEZ));

        BHLog.log("\n\n S K I N S\n=======================================");
        ///////////////////////SKINZ///////////////////////
        String s = "";
        // Each category is built into a single string and logged in one call.
        for (int i = 0; i < skinz.length; i++)
        {
            s += "\nSKIN NUMBER " + Integer.toString(i + 1) +
                    "\n  Class:      " + skinz[i].botClass +
                    "\n  Class Name: " + skinz[i].botClassName +
                    "\n  Voice Type: " + skinz[i].botVoiceType +
                    "\n  Skin:       " + skinz[i].botSkin +
                    "\n  Skin Name:  " + skinz[i].botSkinName;
            s += "\n  Face List:";
            for (int j = 0; j < skinz[i].botFaces.length; j++)
            {
                // Each listing stops at its first empty string; after cleanSettings the lists hold
                // no nulls.
                if(skinz[i].botFaces[j].equals("")){
                    break;
                }
                s += "\n    " + skinz[i].botFaces[j];
            }
            s += "\n  Face Name List:";
            for (int j = 0; j < skinz[i].botFaceNames.length; j++)
            {
                if(skinz[i].botFaceNames[j].equals("")){
                    break;
                }
                s += "\n    " + skinz[i].botFaceNames[j];
            }
            s += "\n  Nick Name List:";
            for (int j = 0; j < skinz[i].botNickNames.length; j++)
            {
                if(skinz[i].botNickNames[j].equals("")){
                    break;
                }
                s += "\n    " + skinz[i].botNickNames[j];
            }
            s += "\n";
        }
        BHLog.log(s);

        BHLog.log("\n\n T Y P E S\n=======================================");
        ////////////////////TYPEZ//////////////////////////
        String c = "";
        for (int i = 0; i < typez.length; i++)
        {
            c += "\nCLASS NUMBER " + Integer.toString(i + 1) +
                    "\n  Class: " + typez[i].tClass +
                    "\n  Class Name: " + typez[i].tClassName +
                    "\n  Voice Type: " + typez[i].tVoiceType;
            c += "\n  Index List:";
            for (int j = 0; j < typez[i].indices.length; j++)
            {
                // The index listing stops at a -1 entry, the same marker cleanSettings trims at.
                if(typez[i].indices[j] == -1){
                    break;
                }
                c += "\n    " + typez[i].indices[j];
            }
            c += "\n";
        }
        BHLog.log(c);

        BHLog.log("\n\n W E A P O N S\n=======================================");
        ///////////////////////WEAPZ///////////////////////
        String w = "";
        for (int i = 0; i < weapz.length; i++)
        {
            w += "\nWEAPON NUMBER " + Integer.toString(i + 1) +
                    "\n  Weapon: " + weapz[i].weapon +
                    "\n  Weapon Name: " + weapz[i].weaponName +
                    "\n  Weapon Range: " + weapz[i].weaponRange +
                    "\n  Weapon Power: " + weapz[i].weaponPower +
                    "\n";
        }
        BHLog.log(w);

        BHLog.log("\n\n V O I C E S\n=======================================");
        ///////////////////////VOICEZ///////////////////////
        String u = "";
        for (int i = 0; i < voicez.length; i++)
        {
            u += "\nVOICE TYPE NUMBER " + Integer.toString(i + 1) +
                    "\n  Type: " + voicez[i].vType;
            u += "\n  Voice List:";
            for (int j = 0; j < voicez[i].vVoiceClasses.length; j++)
            {
                if(voicez[i].vVoiceClasses[j].equals("")){
                    break;
                }
                u += "\n    " + voicez[i].vVoiceClasses[j];
            }
            u += "\n  Voice Name List:";
            for (int j = 0; j < voicez[i].vVoiceNames.length; j++)
            {
                if(voicez[i].vVoiceNames[j].equals("")){
                    break;
                }
                u += "\n    " + voicez[i].vVoiceNames[j];
            }
            u += "\n";
        }
        BHLog.log(u + "\n\n");
    }
}
