/*
 * Fills entries of the shared bot list with generated attributes. A constructor or the setters
 * first load three groups of state: the gen* flags, which choose the attributes to produce; the
 * cha* chances; and the v* targets or Up/Dn bounds. A generate overload then clears taken names
 * when names are enabled and refreshes the settings handler's random source. It checks the bounds,
 * runs generateFunc for every requested bot, and only afterwards logs each result. The find*
 * helpers turn class, skin, face, weapon and voice strings into array indexes, with RAND_INTEGER
 * marking both random and not found.
 */
package bothandler;

class BHGenerator {
    /**
     * Marker returned by every find* helper both when the input is RAND_STRING and when nothing
     * matches; setRandoms also stores it in vTeams.
     */
    static final int RAND_INTEGER = -300;
    /**
     * Marker string meaning pick at random; the name-checking constructors compare checkBotName
     * against it to choose setRandoms.
     */
    static final String RAND_STRING = "[BOTHANDLERRANDOMVALUE]";
    /**
     * Empty-string marker that makes the name-checking constructors choose setDefaults.
     */
    static final String DEFAULT_STRING = "";
    
//Booleans
    // Should a certain value be generated?
    boolean genFaces, genNames, genTeams, genClasses, genSkins, 
            genVoiceType, genSkills, genAccuracy, genCombatStyle, genAlertness,
            genCamping, genStrafingAbility, genFavoriteWeapon, genBotJumpy;

//Chances for a certain value to be generated as percentages (from 0.0 to 1.0)
    float chaTeams, chaVoiceType, chaSkills, chaAccuracy, chaCombatStyle,
             chaAlertness, chaCamping, chaStrafingAbility, chaFavoriteWeapon, chaBotJumpy;

//Values that this bot should have
    String vFaces, vNames, vClasses, vSkins,
            vVoiceType, vFavoriteWeapon;
    /**
     * vTeams is the target handed to getTeams together with chaTeams.
     */
    int vTeams, vBotJumpy;
    /**
     * Each Up/Dn pair is the upper and lower bound handed to getSpins for one numeric attribute;
     * logGenValues warns when a Dn exceeds its Up.
     */
    float vSkillsUp, vSkillsDn, vAccuracyUp, vAccuracyDn, vCombatStyleUp,
            vCombatStyleDn, vAlertnessUp, vAlertnessDn, vCampingUp, vCampingDn,
            vStrafingAbilityUp, vStrafingAbilityDn;
    

    /**
     * Generates everything: all flags on, default targets, and a 0.5 chance for each chance-driven
     * attribute.
     */
    public BHGenerator() {
        setBools(true);
        setDefaults();
        setChances(0.5f);
    }

    /**
     * Like the no-argument form, but every gen* flag takes the given value.
     */
    public BHGenerator(boolean criteria) {
        setBools(criteria);
        setDefaults();
        setChances(0.5f);
    }

    /**
     * Chooses targets from checkBotName: RAND_STRING loads setRandoms and the empty string loads
     * setDefaults.
     */
    public BHGenerator(boolean criteria, String checkBotName) {
        setBools(criteria);
        if (checkBotName.equals(RAND_STRING)) {
            setRandoms();
        }
        if (checkBotName.equals(DEFAULT_STRING)) {
            setDefaults();
        }
        setChances(0.5f);
    }

    /**
     * Same choice of targets as the three-argument constructor, but every cha* field is set to
     * chance instead of 0.5.
     */
    public BHGenerator(boolean criteria, String checkBotName, float chance) {
        setBools(criteria);
        if (checkBotName.equals(RAND_STRING)) {
            setRandoms();
        }
        if (checkBotName.equals(DEFAULT_STRING)) {
            setDefaults();
        }
        setChances(chance);
    }

    
    //This method generates a single bot and logs its values
    public void generate(int botNumber) {
        // Taken names are cleaned only when names will be regenerated, and the random source is
        // refreshed once per call, before any bot is built.
        BHLog.log("Generator activated");
        if (genNames) {
            BotHandlerApp.bHLogic.bSH.cleanTakenNames(botNumber);
        }
        BotHandlerApp.bHLogic.bSH.updateRandom();
        BHLog.log("Created new Random class");
        logGenValues();
        // generateFunc writes into the shared bot list and logBotValues reads those entries back,
        // so logging must come after generation.
        generateFunc(botNumber);
        BHLog.log("Bot generated, printing the result on log:\n\n");
        BotHandlerApp.bHLogic.logBotValues(botNumber);
        BHLog.log("\n\nGeneration complete");
    }

    //This method generates multiple bots and logs all their stats into the log
    public void generate(int[] bots) {
        // A null array does nothing at all, not even the start message.
        if (bots != null) {
            BHLog.log("Generator activated");
            if (genNames) {
                BotHandlerApp.bHLogic.bSH.cleanTakenNames(bots);
            }
            BotHandlerApp.bHLogic.bSH.updateRandom();
            BHLog.log("Created new Random class");
            logGenValues();
            // All bots are generated before any is logged, so the result listing appears as one
            // block after the generation messages.
            for (int i = 0; i < bots.length; i++) {
                generateFunc(bots[i]);
            }
            BHLog.log("Bots generated, printing the results on log:\n\n");
            for (int i = 0; i < bots.length; i++) {
                BotHandlerApp.bHLogic.logBotValues(bots[i]);
            }
            BHLog.log("\n\nGeneration complete");
        }
    }

    //This method generates all bots between the specified ints indexes
    //It uses the Generate Method
    public void generate(int botStart, int botEnd){
        BHLog.log("Generator activated");
        // botEnd is exclusive: generate(2, 5) handles bots 2, 3 and 4. When botStart is at least
        // botEnd, no bot is built or logged, but the start and end messages are still written.
        if(genNames) BotHandlerApp.bHLogic.bSH.cleanTakenNames(botStart, botEnd);
        BotHandlerApp.bHLogic.bSH.updateRandom();
        BHLog.log("Created new Random class");
        logGenValues();        
        for(int i = botStart; i<botEnd; i++){
            generateFunc(i);
        }
        BHLog.log("Bots generated, printing the results on log:\n\n");
        for(int i = botStart; i < botEnd; i++){
            BotHandlerApp.bHLogic.logBotValues(i);
        }
        BHLog.log("\n\nGeneration complete");
    }

    //The generation method
    void generateFunc(int botNumber){
        // Builds one bot in place in the shared list. Faces, names, skins and classes are resolved
        // together through getFacesAndNames. Every other attribute is produced independently, and
        // only when its flag is on; disabled attributes keep their current entries.
        BHBotList bB = BotHandlerApp.bHLogic.bList;
        BHSettingsHandler bSH = BotHandlerApp.bHLogic.bSH;
        //Temporary place to store data for further verification against the taken values
        String[] tempResults = new String[2];
        
        // Face and name are chosen together; values that are not being generated are read from the
        // bot's current entry so the handler can match against them.
        if(genNames || genFaces){
            //Take the values that are not generated from the bot list
            if(!genClasses) vClasses = bB.bClasses[botNumber];
            if(!genSkins) vSkins = bB.bSkins[botNumber];
            if(!genFaces) vFaces = bB.bFaces[botNumber];
            if(!genNames) vNames = bB.bNames[botNumber];
            // An empty name is replaced by a single space before the lookup.
            if(vNames.equals("")) vNames = " ";
            // The face index depends on the skin index, because findFace searches only that skin's
            // faces; a random or unknown skin therefore makes the face index RAND_INTEGER too.
            tempResults = 
            bSH.getFacesAndNames(vNames, findFace(vFaces,findSkin(vSkins)), 
                findSkin(vSkins), findClass(vClasses), botNumber, genNames, genFaces);
            
        //Storing the generated values on the final String [] from the arrays
        if(genNames) bB.bNames[botNumber] = tempResults[0];
        // Result slots are 0 name, 1 face, 2 skin and 3 class; each is stored only when its flag
        // is on, so skins and classes are written back only inside this branch.
        if(genFaces) bB.bFaces[botNumber] = tempResults[1];
            if(genSkins) bB.bSkins[botNumber] = tempResults[2];
                if(genClasses) bB.bClasses[botNumber] = tempResults[3];
        }
        // Teams are stored as the decimal string of the int that getTeams returns.
        if(genTeams) bB.bTeams[botNumber] = Integer.toString(bSH.getTeams(vTeams, chaTeams));
        if(genFavoriteWeapon) bB.bFavoriteWeapon[botNumber] = bSH.getFavoriteWeapon(vFavoriteWeapon, chaFavoriteWeapon);
        if(genVoiceType) bB.bVoiceType[botNumber] = bSH.getVoiceType(vVoiceType, chaVoiceType);
        // Numeric attributes go through floatTS, which makes them at least 8 characters long (9
        // when negative); logBotValues relies on that when it keeps the first four. Combat style
        // passes 2 to getSpins where the others pass 10.
        if(genSkills) bB.bSkills[botNumber] = floatTS(bSH.getSpins(vSkillsUp,vSkillsDn,10, chaSkills));
        if(genAccuracy) bB.bAccuracy[botNumber] = floatTS(bSH.getSpins(vAccuracyUp,vAccuracyDn,10, chaAccuracy));
        if(genCombatStyle) bB.bCombatStyle[botNumber] = floatTS(bSH.getSpins(vCombatStyleUp,vCombatStyleDn,2, chaCombatStyle));
        if(genAlertness) bB.bAlertness[botNumber] = floatTS(bSH.getSpins(vAlertnessUp,vAlertnessDn,10, chaAlertness));
        if(genCamping) bB.bCamping[botNumber] = floatTS(bSH.getSpins(vCampingUp,vCampingDn,10, chaCamping));
        if(genStrafingAbility) bB.bStrafingAbility[botNumber] = floatTS(bSH.getSpins(vStrafingAbilityUp,vStrafingAbilityDn,10, chaStrafingAbility));
        if(genBotJumpy){
            // Math.random() lies in [0, 1), so a chance of 0 always gives "0" and a chance of 1.0
            // always gives "1"; at 0.5 about half the bots get "1".
            if(Math.random()<chaBotJumpy) bB.bBotJumpy[botNumber] = Integer.toString(1);
            else bB.bBotJumpy[botNumber] = Integer.toString(0);
        }
    }

    //Set all generate* Booleans to "criteria"
    public void setBools(boolean criteria) {
        // A false flag makes generateFunc leave that attribute's list entry unchanged.
        genFaces = criteria;
        genNames = criteria;
        genTeams = criteria;
        genClasses = criteria;
        genSkins = criteria;
        genVoiceType = criteria;
        genSkills = criteria;
        genAccuracy = criteria;
        genCombatStyle = criteria;
        genAlertness = criteria;
        genCamping = criteria;
        genStrafingAbility = criteria;
        genFavoriteWeapon = criteria;
        genBotJumpy = criteria;
    }

//Setting the random values
    public void setRandoms(){
    // Marks every string target as random and widens each numeric range: skill spans -3 to 3,
    // camping 0 to 1, and the rest -1 to 1.
    vFaces = RAND_STRING;
    vNames = RAND_STRING;
    vTeams = RAND_INTEGER;
    vClasses = RAND_STRING;
    vSkins = RAND_STRING;
    vVoiceType = RAND_STRING;
    vSkillsUp = 3.0f;
    vSkillsDn = -3.0f; //Skill Max / Min values
    vAccuracyUp = 1.0f;
    vAccuracyDn = -1.0f; //Accuracy Max / Min values
    vCombatStyleUp = 1.0f;
    vCombatStyleDn = -1.0f; //CombatStyle Max / Min values
    vAlertnessUp = 1.0f;
    vAlertnessDn = -1.0f; //Alertness Max / Min values
    vCampingUp = 1.0f;
    vCampingDn = 0.0f; //Camping Max / Min values
    vStrafingAbilityUp = 1.0f;
    vStrafingAbilityDn = -1.0f; //StrafingAbility Max / Min values
    vFavoriteWeapon = RAND_STRING;
    vBotJumpy = RAND_INTEGER;
    }

//Setting the default values
    public void setDefaults(){
    // Empty strings for every string target, and zero-width ranges with both Up and Dn at 0 for
    // every numeric one.
    vFaces = DEFAULT_STRING;
    vNames = DEFAULT_STRING;
    vTeams = 255;
    vClasses = DEFAULT_STRING;
    vSkins = DEFAULT_STRING;
    vVoiceType = DEFAULT_STRING;
    vSkillsUp = 0.0f;
    vSkillsDn = 0.0f; //Skill Max / Min values
    vAccuracyUp = 0.0f;
    vAccuracyDn = 0.0f; //Accuracy Max / Min values
    vCombatStyleUp = 0.0f;
    vCombatStyleDn = 0.0f; //CombatStyle Max / Min values
    vAlertnessUp = 0.0f;
    vAlertnessDn = 0.0f; //Alertness Max / Min values
    vCampingUp = 0.0f;
    vCampingDn = 0.0f; //Camping Max / Min values
    vStrafingAbilityUp = 0.0f;
    vStrafingAbilityDn = 0.0f; //StrafingAbility Max / Min values
    vFavoriteWeapon = DEFAULT_STRING;
    vBotJumpy = 0;
    }

//Setting the chances of something being randomized to "generateChance"
    public void setChances(float generateChance) {
        // Faces, names, classes and skins have no chance field; only their gen* flags govern them.
        chaTeams = generateChance;
        chaVoiceType = generateChance;
        chaSkills = generateChance;
        chaAccuracy = generateChance;
        chaCombatStyle = generateChance;
        chaAlertness = generateChance;
        chaCamping = generateChance;
        chaStrafingAbility = generateChance;
        chaFavoriteWeapon = generateChance;
        chaBotJumpy = generateChance;
    }

    
//Utilities
    //Finds the index of the specified class
    int findClass(String ClassStr){
        // Returns the index in typez whose tClass equals the string. The loop never stops early,
        // so with duplicates the last match wins, and no match gives RAND_INTEGER.
        if(ClassStr.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        
        for(int i = 0; i<BotHandlerApp.bHLogic.typez.length; i++){
            if(BotHandlerApp.bHLogic.typez[i].tClass.equals(ClassStr)){
                pos = i;
            }
        }
        return pos;
    }
    
    /**
     * Same search over weapz by weapon name, where the last match wins.
     */
    int findWeapon(String WeapStr){
        if(WeapStr.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        
        for(int i = 0; i<BotHandlerApp.bHLogic.weapz.length; i++){
            if(BotHandlerApp.bHLogic.weapz[i].weapon.equals(WeapStr)){
                pos = i;
            }
        }
        return pos;
    }

    //Finds the index of the specified skin
    int findSkin(String SkinStr){
        // Same search over skinz by botSkin, where the last match wins.
        if(SkinStr.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        
        for(int i = 0; i<BotHandlerApp.bHLogic.skinz.length; i++){
            if(BotHandlerApp.bHLogic.skinz[i].botSkin.equals(SkinStr)){
                pos = i;
            }
        }
        return pos;
    }

    //Finds the index of the specified face
    int findFace(String FaceStr, int Skin){
        // Face indexes are local to one skin's botFaces array; a random or unknown skin leaves
        // nothing to search.
        if(Skin==RAND_INTEGER) return RAND_INTEGER;
        String[] temp = BotHandlerApp.bHLogic.skinz[Skin].botFaces;
        int pos = RAND_INTEGER;
        
        for(int i = 0; i<temp.length; i++){
            if(temp[i].equals(FaceStr)){
                pos = i;
            }
        }
        return pos;
    }

	//Returns the skin that contains the given face
    String deriveSkin(String FaceGot){
        BHSkin[] skinz = BotHandlerApp.bHLogic.skinz;
        boolean criteria =true;
        String FoundSkin = "Not Found";
        
        // criteria stops the outer loop after the first skin whose faces contain the face, so the
        // earliest such skin wins; if none matches, the result is "Not Found".
        for(int i =0; i<skinz.length&&criteria;i++){
            for(int j = 0; j<skinz[i].botFaces.length; j++){
                if(skinz[i].botFaces[j].equals(FaceGot)){
                    FoundSkin = skinz[i].botSkin;
                    criteria = false;
                }
            }
        }
        return FoundSkin;
    }

	//Returns the class of the skin that contains the given face
    String deriveClass(String FaceGot){
        // Same search as deriveSkin, but it returns that skin's botClass.
        BHSkin[] skinz = BotHandlerApp.bHLogic.skinz;
        boolean criteria =true;
        String FoundClass = "Not Found";
        
        for(int i =0; i<skinz.length&&criteria;i++){
            for(int j = 0; j<skinz[i].botFaces.length; j++){
                if(skinz[i].botFaces[j].equals(FaceGot)){
                    FoundClass = skinz[i].botClass;
                    criteria = false;
                }
            }
        }
        return FoundClass;
    }
    
//Returns the "type" of the voice 
    int findVoiceType(String botClass){
        // Returns i, the voicez entry whose vVoiceClasses lists the class; the last such entry
        // wins.
        if(botClass.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        
        for(int i=0; i<BotHandlerApp.bHLogic.voicez.length; i++){
            for(int k =0; k<BotHandlerApp.bHLogic.voicez[i].vVoiceClasses.length; k++){
                if(BotHandlerApp.bHLogic.voicez[i].vVoiceClasses[k].equals(botClass)){
                    pos = i;
                }
            }
        }
        return pos;
    }

    //Finds voice from supplied class by searching a Master array for voices
    //And then a Local one to assign proper values
    int findVoice(String botClass){
        // Returns k, the position inside the matching entry's vVoiceClasses, not the entry itself.
        // For example, if the class is the second item of voicez[1], this gives 1, and
        // findVoiceType also gives 1.
        if(botClass.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        
        for(int i=0; i<BotHandlerApp.bHLogic.voicez.length; i++){
            for(int k =0; k<BotHandlerApp.bHLogic.voicez[i].vVoiceClasses.length; k++){
                if(BotHandlerApp.bHLogic.voicez[i].vVoiceClasses[k].equals(botClass)){
                    pos = k;
                }
            }
        }
        return pos;
    }
    
    //Finds voice from supplied class by searching a Master array for voices
    //Totally ignoring any Local array used before
    int findVoiceGlobal(String botClass){
        if(botClass.equals(RAND_STRING)) return RAND_INTEGER;
        int pos = RAND_INTEGER;
        // c counts every class of every entry in order, which gives a flat index. Example: with 3
        // classes in voicez[0] and 2 in voicez[1], the second class of voicez[1] is number 4.
        int c = 0;
        
        for(int i=0; i<BotHandlerApp.bHLogic.voicez.length; i++){
            for(int k =0; k<BotHandlerApp.bHLogic.voicez[i].vVoiceClasses.length; k++){
                if(BotHandlerApp.bHLogic.voicez[i].vVoiceClasses[k].equals(botClass)){
                    pos = c;
                }
                c++;
            }
        }
        return pos;
    }
    
    //Derive voice class from a global voice number (as returned by findVoiceGlobal)
    String getVoice(int voiceNumber){
        // Walks the same flat order as findVoiceGlobal, so getVoice(4) in that example returns the
        // second class of voicez[1]; a negative or too-large number logs an error and yields
        // "ERROR".
        int c = 0;
        
        for(int i=0; i<BotHandlerApp.bHLogic.voicez.length; i++){
            for(int k =0; k<BotHandlerApp.bHLogic.voicez[i].vVoiceClasses.length; k++){
                if(c == voiceNumber){
                    return BotHandlerApp.bHLogic.voicez[i].vVoiceClasses[k];
                }
                c++;
            }
        }
        BHLog.log("Error in GetVoice for Voice n. " + Integer.toString(voiceNumber));
        return "ERROR";
    }

    //Float to String
    public String floatTS(float value){
        // Float.toString gives strings such as "0.5" or "-1.0", which the String overload then
        // pads.
        return floatTS(Float.toString(value));
    }
    
    //Pads the String with trailing zeros up to 8 characters
    //(9 for negatives, to account for the sign)
    public String floatTS(String value){
        // Example: "0.5" has length 3 and gains five zeros to become "0.500000", while "-1.5"
        // becomes "-1.500000"; strings already at or past the limit come back unchanged.
        int len = value.length();
        if(value.startsWith("-")){
            for(int i = len; i < 9; i++){
                value += "0";
            }
        }else{
            for(int i = len; i < 8; i++){
                value += "0";
            }
        }
        return value;
    }

    //Log interface values
    void logGenValues(){
        // Only reports bad ranges; generation still goes ahead with them.
        BHLog.log("Checking interface values");
        //Spinner Values
        checkSpinner(vSkillsDn,vSkillsUp, "Skill");
        checkSpinner(vAccuracyDn,vAccuracyUp, "Accuracy");
        checkSpinner(vCombatStyleDn,vCombatStyleUp, "Combat Style");
        checkSpinner(vAlertnessDn,vAlertnessUp, "Alertness");
        checkSpinner(vCampingDn,vCampingUp, "Camping");
        checkSpinner(vStrafingAbilityDn,vStrafingAbilityUp, "Strafing Ability");
    }
    
    void checkSpinner(float min, float max, String spinnerName){
        // Equal bounds pass; only a min strictly greater than max is reported.
        if(min>max){
            BHLog.log("Spinner values for " + spinnerName + " are incorrect:\n"
                   + "  Min " + Float.toString(min) + " is higher than Max " + Float.toString(max));
        }
    }
}
