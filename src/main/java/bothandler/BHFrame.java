/*
 * The main window: the bot list on the left; on the right the Generator panel, which builds a
 * BHGenerator from the user's choices, and the Bot panel, which shows and edits one bot of the
 * list. The menus open, save and export the roster and show the log, global values and about
 * windows; every file item hands the chosen file to a package-private method that does the rest.
 * The constructor neither logs nor reads the settings: initCombos fills the combo boxes later.
 */
package bothandler;

import java.io.File;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;

/**
 * The window keeps little data of its own. The roster lives in BotHandlerApp.bHLogic (bList with
 * 32 slots, plus the typez, skinz and weapz tables). The progress flags live in BHState statics:
 * bSettingsImported, bFilledList, bSaveFileDefined and savedFile. Every handler reads these flags
 * before it touches the roster.
 */
public class BHFrame extends javax.swing.JFrame {

    /**
     * Team values in the order of the team items that follow RANDOM: Red, Blue, Green, Gold, None.
     */
    static final String[] TEAMS = {"0", "1", "2", "3", "255"};
    /**
     * The single-item model for each Generator combo whose choices come from the settings or from
     * another combo. In every Generator combo, index 0 is RANDOM, so its real choices start at
     * index 1.
     */
    static final String[] RANDOM_ONLY = {"RANDOM"};

    /**
     * The lists of the combo boxes, kept by initCombos.
     */
    BHCombos combos;
    /**
     * A single chooser kept for the window and reused for every file item.
     */
    JFileChooser fc = new JFileChooser();

    /** Creates new form BHFrame */
    public BHFrame() {
        // All controls are built here, but combos stays null and the settings-driven boxes hold
        // only RANDOM or nothing until initCombos runs.
        initComponents();
    }

    /**
     * Fills the combo boxes from the imported settings; without them the boxes stay empty.
     */
    void initCombos() {
        // Without imported settings, combos stays null. This is still consistent: cmbClasses then
        // offers only RANDOM and botClass is empty, so no handler that needs combos can reach it.
        if (!BHState.bSettingsImported) {
            BHLog.log("Settings were not imported, the lists stay empty");
            return;
        }
        // The r-lists feed the Generator and, as the minus-one offsets in makeGenerator show,
        // begin with the RANDOM entry. classList is indexed straight into typez. voiceList and
        // weaponList have a leading entry at index 0 that stands for an empty value.
        combos = new BHCombos();
        cmbClasses.setModel(new DefaultComboBoxModel(combos.rClassList));
        cmbVoiceType.setModel(new DefaultComboBoxModel(combos.rVoiceList));
        cmbFavoriteWeapon.setModel(new DefaultComboBoxModel(combos.rWeaponList));
        botClass.setModel(new DefaultComboBoxModel(combos.classList));
        // The fresh model would select its first class. Clearing it leaves the Bot panel with no
        // class, and so no skins, until a bot is shown.
        botClass.setSelectedIndex(-1);
        botVoiceType.setModel(new DefaultComboBoxModel(combos.voiceList));
        botFavoriteWeapon.setModel(new DefaultComboBoxModel(combos.weaponList));
    }

    /**
     * Sets every chance spinner of the Generator panel.
     */
    void setGlobalChance(float value) {
        // Each float is boxed to a Float, the same type the spinner models were built with. All
        // ten chance spinners get the same value.
        for (JSpinner spinner : new JSpinner[] {spinChaTeams, spinChaVoiceType, spinChaFavoriteWeapon,
                spinChaSkills, spinChaAccuracy, spinChaCombatStyle, spinChaAlertness, spinChaCamping,
                spinChaStrafingAbility, spinChaBotJumpy})
            spinner.setValue(value);
    }

    /**
     * Sets every min spinner of the Generator panel.
     */
    void setGlobalMin(float value) {
        // This covers the six attributes that have a range. Skills allows -3 to 3, while the
        // others allow -1 to 1.
        for (JSpinner spinner : new JSpinner[] {spinSkillsMin, spinAccuracyMin, spinCombatStyleMin,
                spinAlertnessMin, spinCampingMin, spinStrafingAbilityMin})
            spinner.setValue(value);
    }

    /**
     * Sets every max spinner of the Generator panel.
     */
    void setGlobalMax(float value) {
        // These are the same six attributes as setGlobalMin, but for the upper bound of each
        // range.
        for (JSpinner spinner : new JSpinner[] {spinSkillsMax, spinAccuracyMax, spinCombatStyleMax,
                spinAlertnessMax, spinCampingMax, spinStrafingAbilityMax})
            spinner.setValue(value);
    }

    /**
     * Fills every field of a new generator from the Generator panel.
     */
    BHGenerator makeGenerator() {
        // The logic tables are read here so a chosen combo index can be turned into the text value
        // it stands for.
        BHLogic logic = BotHandlerApp.bHLogic;
        BHGenerator gen = new BHGenerator();
        gen.genFaces = genFaces.isSelected();
        gen.genNames = genNames.isSelected();
        gen.genTeams = genTeams.isSelected();
        gen.genClasses = genClasses.isSelected();
        gen.genSkins = genSkins.isSelected();
        gen.genVoiceType = genVoiceType.isSelected();
        gen.genSkills = genSkills.isSelected();
        gen.genAccuracy = genAccuracy.isSelected();
        gen.genCombatStyle = genCombatStyle.isSelected();
        gen.genAlertness = genAlertness.isSelected();
        gen.genCamping = genCamping.isSelected();
        gen.genStrafingAbility = genStrafingAbility.isSelected();
        gen.genFavoriteWeapon = genFavoriteWeapon.isSelected();
        gen.genBotJumpy = genBotJumpy.isSelected();

        // The minus one skips the RANDOM item. For example, the third class item (index 2) gives
        // typez[1]. Both RANDOM (0) and no selection (-1) give a negative value, which means
        // random.
        int type = cmbClasses.getSelectedIndex() - 1;
        // This is a skinz index, not a position in the class's skin list, so it can index skinz
        // directly.
        int skin = rSkinIndex();
        int face = cmbFaces.getSelectedIndex() - 1;
        gen.vClasses = type < 0 ? BHGenerator.RAND_STRING : logic.typez[type].tClass;
        gen.vSkins = skin < 0 ? BHGenerator.RAND_STRING : logic.skinz[skin].botSkin;
        // A face is taken only when a skin is fixed, because face positions belong to one skin's
        // botFaces array.
        gen.vFaces = skin < 0 || face < 0 ? BHGenerator.RAND_STRING : logic.skinz[skin].botFaces[face];
        // The editor text is read instead of the selected item, so a typed name counts even if it
        // was never committed. Typing the word RANDOM asks for a random name.
        String name = String.valueOf(cmbNames.getEditor().getItem());
        gen.vNames = name.equals("RANDOM") ? BHGenerator.RAND_STRING : name;
        int team = cmbTeams.getSelectedIndex() - 1;
        // Team items map through TEAMS after skipping RANDOM. Gold is index 4, so team is 3,
        // TEAMS[3] is "3", and the value is 3. None maps to 255.
        gen.vTeams = team < 0 ? BHGenerator.RAND_INTEGER : Integer.parseInt(TEAMS[team]);
        int voice = cmbVoiceType.getSelectedIndex() - 1;
        // The voice is looked up through the generator's own getVoice rather than a logic table.
        gen.vVoiceType = voice < 0 ? BHGenerator.RAND_STRING : gen.getVoice(voice);
        int weapon = cmbFavoriteWeapon.getSelectedIndex() - 1;
        gen.vFavoriteWeapon = weapon < 0 ? BHGenerator.RAND_STRING : logic.weapz[weapon].weapon;

        // The chance values are copied as floats in the 0 to 1 range the spinners allow.
        gen.chaTeams = value(spinChaTeams);
        gen.chaVoiceType = value(spinChaVoiceType);
        gen.chaFavoriteWeapon = value(spinChaFavoriteWeapon);
        gen.chaSkills = value(spinChaSkills);
        gen.chaAccuracy = value(spinChaAccuracy);
        gen.chaCombatStyle = value(spinChaCombatStyle);
        gen.chaAlertness = value(spinChaAlertness);
        gen.chaCamping = value(spinChaCamping);
        gen.chaStrafingAbility = value(spinChaStrafingAbility);
        gen.chaBotJumpy = value(spinChaBotJumpy);

        // Each min and max pair is copied as it stands. Nothing here checks that min is at most
        // max.
        gen.vSkillsDn = value(spinSkillsMin);
        gen.vSkillsUp = value(spinSkillsMax);
        gen.vAccuracyDn = value(spinAccuracyMin);
        gen.vAccuracyUp = value(spinAccuracyMax);
        gen.vCombatStyleDn = value(spinCombatStyleMin);
        gen.vCombatStyleUp = value(spinCombatStyleMax);
        gen.vAlertnessDn = value(spinAlertnessMin);
        gen.vAlertnessUp = value(spinAlertnessMax);
        gen.vCampingDn = value(spinCampingMin);
        gen.vCampingUp = value(spinCampingMax);
        gen.vStrafingAbilityDn = value(spinStrafingAbilityMin);
        gen.vStrafingAbilityUp = value(spinStrafingAbilityMax);
        return gen;
    }

    /**
     * The skinz index of the Generator panel's skin, or RAND_INTEGER while class or skin is RANDOM.
     */
    private int rSkinIndex() {
        // Both combos are offset by one for their RANDOM item. A RANDOM class forces a random
        // skin, because skin positions only have meaning inside one class.
        int type = cmbClasses.getSelectedIndex() - 1;
        int skin = cmbSkins.getSelectedIndex() - 1;
        if (type < 0 || skin < 0) return BHGenerator.RAND_INTEGER;
        // indices maps a position in the class's skin list to the global skinz index. For example,
        // class item 2 and skin item 3 give typez[1].indices[2].
        return BotHandlerApp.bHLogic.typez[type].indices[skin];
    }

    private static float value(JSpinner spinner) {
        // Casting to Number rather than Float accepts whatever Number subclass the model holds.
        return ((Number) spinner.getValue()).floatValue();
    }

    void openFile(File file) {
        // The loader takes no file argument and reads from bHLogic.userFile, so the file must be
        // stored before the loader is created.
        BotHandlerApp.bHLogic.userFile = file;
        // On a failed read, the flag and the list rows are left as they were.
        if (new BHFileLoader().readUserFile()) {
            BHState.bFilledList = true;
            refreshList();
        }
    }

    void saveFile(File file) {
        // Nothing is written while the roster is empty. listFilled logs the reason.
        if (!listFilled()) return;
        if (!new BHFileSaver().saveFile(false, file)) return;
        // The file is remembered only after a successful write, so Save later reuses it without
        // asking again.
        BHState.savedFile = file;
        BHState.bSaveFileDefined = true;
    }

    void exportFile(File file) {
        // The exporter's result is not checked, and neither flag nor remembered file changes.
        if (listFilled()) new BHFileExporter().exportFile(file);
    }

    /**
     * Every attribute of the new slots is generated, whatever the panel's check boxes say.
     */
    void exportXBots(File file, String version) {
        // The panel's targets, chances and ranges are still used. Only the tick boxes are
        // overridden by setBools(true).
        BHGenerator gen = makeGenerator();
        // An XBots export does not need a filled roster; it builds its own list from the
        // generator.
        gen.setBools(true);
        new BHXExporter().generateBigList(gen, file, version);
    }

    private boolean listFilled() {
        // This is the shared guard for save and export. It logs once and reports the flag.
        if (!BHState.bFilledList) BHLog.log("The bot list is empty, nothing was written");
        return BHState.bFilledList;
    }

    /**
     * Rewrites the rows of the bot list and keeps the bots selected.
     */
    private void refreshList() {
        // The list always has 32 rows, matching the 32 slots filled by generate(0, 32). Row i
        // reads "i+1: name", so slot 0 shows as "1: ...".
        String[] rows = new String[32];
        for (int i = 0; i < rows.length; i++)
            rows[i] = Integer.toString(i + 1) + ": " + BotHandlerApp.bHLogic.bList.bNames[i];
        // setListData clears the selection, so it is read first and restored afterwards. Restoring
        // it fires the selection listener, which reloads the Bot panel.
        int[] selected = botList.getSelectedIndices();
        botList.setListData(rows);
        botList.setSelectedIndices(selected);
    }

    /**
     * Shows one bot in the Bot panel. The find* helpers give RAND_INTEGER for a value that the
     * settings do not list, which shows as no selection.
     */
    private void showBot(int bot) {
        // The order below matters. Selecting a class fires botClass's listener, which refills
        // botSkin. Selecting the skin then fires botSkin's listener, which refills botFace.
        BHBotList bList = BotHandlerApp.bHLogic.bList;
        BHGenerator g = new BHGenerator();
        botName.setText(bList.bNames[bot]);
        // The team's text value is turned back into a position. "255" gives 4 (None), and an
        // unlisted value gives -1, which means no selection.
        botTeam.setSelectedIndex(Arrays.asList(TEAMS).indexOf(bList.bTeams[bot]));
        // RAND_INTEGER is negative, as the skin < 0 checks elsewhere show. Math.max folds any
        // negative result to -1, which JComboBox accepts as no selection.
        int type = Math.max(g.findClass(bList.bClasses[bot]), -1);
        botClass.setSelectedIndex(type);
        int skin = g.findSkin(bList.bSkins[bot]);
        // The skin is found as a global skinz index and mapped back to its position in the class's
        // list. A skin that does not belong to the class gives -1.
        botSkin.setSelectedIndex(type < 0 ? -1 : indexOf(BotHandlerApp.bHLogic.typez[type].indices, skin));
        // A face is shown only when a skin is shown, because the face list belongs to the shown
        // skin.
        botFace.setSelectedIndex(botSkin.getSelectedIndex() < 0 ? -1 : Math.max(g.findFace(bList.bFaces[bot], skin), -1));
        // An empty voice selects the leading blank entry. Otherwise the +1 skips that entry, and
        // Math.max keeps the index from going below -1.
        botVoiceType.setSelectedIndex(bList.bVoiceType[bot].equals("") ? 0 : Math.max(g.findVoiceGlobal(bList.bVoiceType[bot]) + 1, -1));
        // This uses the same scheme as the voice: the blank entry at 0, found weapons shifted by
        // one.
        botFavoriteWeapon.setSelectedIndex(bList.bFavoriteWeapon[bot].equals("") ? 0 : Math.max(g.findWeapon(bList.bFavoriteWeapon[bot]) + 1, -1));
        // The slot holds text, which is parsed here. Text that is not a number throws
        // NumberFormatException.
        botSkills.setValue(Float.valueOf(bList.bSkills[bot]));
        botAccuracy.setValue(Float.valueOf(bList.bAccuracy[bot]));
        botCombatStyle.setValue(Float.valueOf(bList.bCombatStyle[bot]));
        botAlertness.setValue(Float.valueOf(bList.bAlertness[bot]));
        botCamping.setValue(Float.valueOf(bList.bCamping[bot]));
        botStrafingAbility.setValue(Float.valueOf(bList.bStrafingAbility[bot]));
        // Only the exact text "1" ticks the box; any other value clears it.
        botJumpy.setSelected(bList.bBotJumpy[bot].equals("1"));
    }

    /**
     * This returns the first matching position, or -1 when the value is absent or the array is
     * empty.
     */
    private static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++)
            if (array[i] == value) return i;
        return -1;
    }

    /** Initializes the form components. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The resource map for this class supplies every label, check box, button and menu text
        // through its name plus ".text".
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(bothandler.BotHandlerApp.class).getContext().getResourceMap(BHFrame.class);
        // Closing the main window ends the application, unlike the log and about windows.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        // Generator panel: per attribute its check box, target, chance, min and max
        genClasses = checkBox(resourceMap, "genClasses");
        genSkins = checkBox(resourceMap, "genSkins");
        genFaces = checkBox(resourceMap, "genFaces");
        genNames = checkBox(resourceMap, "genNames");
        genTeams = checkBox(resourceMap, "genTeams");
        genVoiceType = checkBox(resourceMap, "genVoiceType");
        genFavoriteWeapon = checkBox(resourceMap, "genFavoriteWeapon");
        genSkills = checkBox(resourceMap, "genSkills");
        genAccuracy = checkBox(resourceMap, "genAccuracy");
        genCombatStyle = checkBox(resourceMap, "genCombatStyle");
        genAlertness = checkBox(resourceMap, "genAlertness");
        genCamping = checkBox(resourceMap, "genCamping");
        genStrafingAbility = checkBox(resourceMap, "genStrafingAbility");
        genBotJumpy = checkBox(resourceMap, "genBotJumpy");

        // Every Generator combo starts with RANDOM at index 0, which the minus-one offsets in
        // makeGenerator rely on.
        cmbClasses = comboBox("cmbClasses", RANDOM_ONLY);
        // These handlers run on each combo selection, including selections made by code.
        cmbClasses.addActionListener(this::cmbClassesActionPerformed);
        cmbSkins = comboBox("cmbSkins", RANDOM_ONLY);
        cmbSkins.addActionListener(this::cmbSkinsActionPerformed);
        cmbFaces = comboBox("cmbFaces", RANDOM_ONLY);
        cmbNames = comboBox("cmbNames", RANDOM_ONLY);
        // Making it editable lets the user type any name. makeGenerator reads the editor text.
        cmbNames.setEditable(true);
        // After RANDOM, these items must stay in TEAMS order, since the position selects the TEAMS
        // entry.
        cmbTeams = comboBox("cmbTeams", new String[] {"RANDOM", "Red", "Blue", "Green", "Gold", "None"});
        cmbVoiceType = comboBox("cmbVoiceType", RANDOM_ONLY);
        cmbFavoriteWeapon = comboBox("cmbFavoriteWeapon", RANDOM_ONLY);

        // Each chance starts at 0.5 within 0 to 1 and steps by 0.1.
        spinChaTeams = spinner("spinChaTeams", 0.5f, 0.0f, 1.0f);
        spinChaVoiceType = spinner("spinChaVoiceType", 0.5f, 0.0f, 1.0f);
        spinChaFavoriteWeapon = spinner("spinChaFavoriteWeapon", 0.5f, 0.0f, 1.0f);
        spinChaSkills = spinner("spinChaSkills", 0.5f, 0.0f, 1.0f);
        spinChaAccuracy = spinner("spinChaAccuracy", 0.5f, 0.0f, 1.0f);
        spinChaCombatStyle = spinner("spinChaCombatStyle", 0.5f, 0.0f, 1.0f);
        spinChaAlertness = spinner("spinChaAlertness", 0.5f, 0.0f, 1.0f);
        spinChaCamping = spinner("spinChaCamping", 0.5f, 0.0f, 1.0f);
        spinChaStrafingAbility = spinner("spinChaStrafingAbility", 0.5f, 0.0f, 1.0f);
        spinChaBotJumpy = spinner("spinChaBotJumpy", 0.5f, 0.0f, 1.0f);

        // Skills ranges from -3 to 3. Each min starts at its lower bound and each max at its upper
        // bound.
        spinSkillsMin = spinner("spinSkillsMin", -3.0f, -3.0f, 3.0f);
        spinSkillsMax = spinner("spinSkillsMax", 3.0f, -3.0f, 3.0f);
        spinAccuracyMin = spinner("spinAccuracyMin", -1.0f, -1.0f, 1.0f);
        spinAccuracyMax = spinner("spinAccuracyMax", 1.0f, -1.0f, 1.0f);
        spinCombatStyleMin = spinner("spinCombatStyleMin", -1.0f, -1.0f, 1.0f);
        spinCombatStyleMax = spinner("spinCombatStyleMax", 1.0f, -1.0f, 1.0f);
        spinAlertnessMin = spinner("spinAlertnessMin", -1.0f, -1.0f, 1.0f);
        spinAlertnessMax = spinner("spinAlertnessMax", 1.0f, -1.0f, 1.0f);
        // Camping's min starts at 0 rather than at its -1 lower bound.
        spinCampingMin = spinner("spinCampingMin", 0.0f, -1.0f, 1.0f);
        spinCampingMax = spinner("spinCampingMax", 1.0f, -1.0f, 1.0f);
        spinStrafingAbilityMin = spinner("spinStrafingAbilityMin", -1.0f, -1.0f, 1.0f);
        spinStrafingAbilityMax = spinner("spinStrafingAbilityMax", 1.0f, -1.0f, 1.0f);

        // Five columns: generate, target, chance, min and max. GridLayout fills cells in order, so
        // every row must pass exactly five cells or the rows below shift.
        genGrid = new javax.swing.JPanel(new java.awt.GridLayout(0, 5, 6, 2));
        genGrid.setName("genGrid"); // NOI18N
        // Header row whose labels come from the resource map.
        addRow(genGrid, label(resourceMap, "lblGenerate"), label(resourceMap, "lblTarget"), label(resourceMap, "lblChance"), label(resourceMap, "lblMin"), label(resourceMap, "lblMax"));
        // Null cells become empty placeholders so later columns stay aligned.
        addRow(genGrid, genClasses, cmbClasses, null, null, null);
        addRow(genGrid, genSkins, cmbSkins, null, null, null);
        addRow(genGrid, genFaces, cmbFaces, null, null, null);
        addRow(genGrid, genNames, cmbNames, null, null, null);
        addRow(genGrid, genTeams, cmbTeams, spinChaTeams, null, null);
        addRow(genGrid, genVoiceType, cmbVoiceType, spinChaVoiceType, null, null);
        addRow(genGrid, genFavoriteWeapon, cmbFavoriteWeapon, spinChaFavoriteWeapon, null, null);
        addRow(genGrid, genSkills, null, spinChaSkills, spinSkillsMin, spinSkillsMax);
        addRow(genGrid, genAccuracy, null, spinChaAccuracy, spinAccuracyMin, spinAccuracyMax);
        addRow(genGrid, genCombatStyle, null, spinChaCombatStyle, spinCombatStyleMin, spinCombatStyleMax);
        addRow(genGrid, genAlertness, null, spinChaAlertness, spinAlertnessMin, spinAlertnessMax);
        addRow(genGrid, genCamping, null, spinChaCamping, spinCampingMin, spinCampingMax);
        addRow(genGrid, genStrafingAbility, null, spinChaStrafingAbility, spinStrafingAbilityMin, spinStrafingAbilityMax);
        addRow(genGrid, genBotJumpy, null, spinChaBotJumpy, null, null);

        // This triggers the first full generation, or regeneration of the selected bots.
        generateButton = new javax.swing.JButton(resourceMap.getString("generateButton.text")); // NOI18N
        generateButton.setName("generateButton"); // NOI18N
        generateButton.addActionListener(this::generateButtonActionPerformed);

        // The grid fills the centre and the button sits below it.
        genPanel = new javax.swing.JPanel(new java.awt.BorderLayout(0, 8));
        genPanel.setName("genPanel"); // NOI18N
        genPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        genPanel.add(genGrid, java.awt.BorderLayout.CENTER);
        genPanel.add(generateButton, java.awt.BorderLayout.SOUTH);

        // Bot panel: one control per value of the bot selected in the list
        botName = new javax.swing.JTextField();
        botName.setName("botName"); // NOI18N
        // Unlike cmbTeams, there is no RANDOM item here, so the index selects TEAMS directly.
        botTeam = comboBox("botTeam", new String[] {"Red", "Blue", "Green", "Gold", "None"});
        // These start empty and are filled by initCombos or by the class and skin handlers.
        botClass = comboBox("botClass", new String[0]);
        botClass.addActionListener(this::botClassActionPerformed);
        botSkin = comboBox("botSkin", new String[0]);
        botSkin.addActionListener(this::botSkinActionPerformed);
        botFace = comboBox("botFace", new String[0]);
        botVoiceType = comboBox("botVoiceType", new String[0]);
        botFavoriteWeapon = comboBox("botFavoriteWeapon", new String[0]);
        // The Bot panel spinners use the same ranges as the Generator, starting at 0.
        botSkills = spinner("botSkills", 0.0f, -3.0f, 3.0f);
        botAccuracy = spinner("botAccuracy", 0.0f, -1.0f, 1.0f);
        botCombatStyle = spinner("botCombatStyle", 0.0f, -1.0f, 1.0f);
        botAlertness = spinner("botAlertness", 0.0f, -1.0f, 1.0f);
        botCamping = spinner("botCamping", 0.0f, -1.0f, 1.0f);
        botStrafingAbility = spinner("botStrafingAbility", 0.0f, -1.0f, 1.0f);
        botJumpy = checkBox(resourceMap, "botJumpy");
        // checkBox ticks every box it builds, so this one is cleared to start unticked.
        botJumpy.setSelected(false);

        // Two columns: a label and its control.
        botGrid = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 6, 2));
        botGrid.setName("botGrid"); // NOI18N
        addRow(botGrid, label(resourceMap, "lblName"), botName);
        addRow(botGrid, label(resourceMap, "lblTeam"), botTeam);
        addRow(botGrid, label(resourceMap, "lblClass"), botClass);
        addRow(botGrid, label(resourceMap, "lblSkin"), botSkin);
        addRow(botGrid, label(resourceMap, "lblFace"), botFace);
        addRow(botGrid, label(resourceMap, "lblVoiceType"), botVoiceType);
        addRow(botGrid, label(resourceMap, "lblFavoriteWeapon"), botFavoriteWeapon);
        addRow(botGrid, label(resourceMap, "lblSkills"), botSkills);
        addRow(botGrid, label(resourceMap, "lblAccuracy"), botAccuracy);
        addRow(botGrid, label(resourceMap, "lblCombatStyle"), botCombatStyle);
        addRow(botGrid, label(resourceMap, "lblAlertness"), botAlertness);
        addRow(botGrid, label(resourceMap, "lblCamping"), botCamping);
        addRow(botGrid, label(resourceMap, "lblStrafingAbility"), botStrafingAbility);
        // The jumpy box carries its own text, so its label cell is left empty.
        addRow(botGrid, null, botJumpy);

        applyButton = new javax.swing.JButton(resourceMap.getString("applyButton.text")); // NOI18N
        applyButton.setName("applyButton"); // NOI18N
        applyButton.addActionListener(this::applyButtonActionPerformed);

        botPanel = new javax.swing.JPanel(new java.awt.BorderLayout(0, 8));
        botPanel.setName("botPanel"); // NOI18N
        botPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // NORTH keeps the rows at their preferred height instead of stretching them.
        botPanel.add(botGrid, java.awt.BorderLayout.NORTH);
        botPanel.add(applyButton, java.awt.BorderLayout.SOUTH);

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jTabbedPane1.setName("jTabbedPane1"); // NOI18N
        // Tab titles come from the resource map.
        jTabbedPane1.addTab(resourceMap.getString("genPanel.TabConstraints.tabTitle"), genPanel); // NOI18N
        jTabbedPane1.addTab(resourceMap.getString("botPanel.TabConstraints.tabTitle"), botPanel); // NOI18N

        botList = new javax.swing.JList();
        botList.setName("botList"); // NOI18N
        // Multiple selection lets one click of generate regenerate several bots. The Bot panel
        // uses only the lowest selected row.
        botList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        botList.addListSelectionListener(this::botListValueChanged);
        jScrollPane1 = new javax.swing.JScrollPane(botList);
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        // Gives the list a fixed preferred size so pack does not shrink it to its empty content.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(200, 400));

        // Uses the content pane's BorderLayout: the list on the left, the tabs filling the rest.
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.WEST);
        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        // Menus
        fileMenu = menu(resourceMap, "fileMenu");
        // Each item is built from its resource name, and its listener is attached in one call.
        menuItem(resourceMap, fileMenu, "openMenuItem", this::openMenuItemActionPerformed);
        menuItem(resourceMap, fileMenu, "saveMenuItem", this::saveMenuItemActionPerformed);
        menuItem(resourceMap, fileMenu, "saveAsMenuItem", this::saveAsMenuItemActionPerformed);
        // Export uses the open dialog, so the chosen file is picked like an existing one.
        menuItem(resourceMap, fileMenu, "exportMenuItem", this::exportMenuItemActionPerformed);
        menuItem(resourceMap, fileMenu, "exportX055MenuItem", this::exportX055MenuItemActionPerformed);
        menuItem(resourceMap, fileMenu, "exportX9bMenuItem", this::exportX9bMenuItemActionPerformed);
        toolsMenu = menu(resourceMap, "toolsMenu");
        menuItem(resourceMap, toolsMenu, "logMenuItem", this::logMenuItemActionPerformed);
        menuItem(resourceMap, toolsMenu, "globalMenuItem", this::globalMenuItemActionPerformed);
        helpMenu = menu(resourceMap, "helpMenu");
        menuItem(resourceMap, helpMenu, "aboutMenuItem", this::aboutMenuItemActionPerformed);

        menuBar = new javax.swing.JMenuBar();
        menuBar.setName("menuBar"); // NOI18N
        menuBar.add(fileMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // The window is sized to the preferred sizes of its contents.
        pack();
    }// </editor-fold>

    /**
     * Every check box starts ticked. That makes each Generator attribute selected by default.
     */
    private static javax.swing.JCheckBox checkBox(org.jdesktop.application.ResourceMap resourceMap, String name) {
        javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox(resourceMap.getString(name + ".text"), true); // NOI18N
        checkBox.setName(name);
        return checkBox;
    }

    private static javax.swing.JLabel label(org.jdesktop.application.ResourceMap resourceMap, String name) {
        javax.swing.JLabel label = new javax.swing.JLabel(resourceMap.getString(name + ".text")); // NOI18N
        label.setName(name);
        return label;
    }

    /**
     * An empty array gives an empty model with no selection. A non-empty one selects its first
     * item.
     */
    private static javax.swing.JComboBox comboBox(String name, String[] items) {
        javax.swing.JComboBox comboBox = new javax.swing.JComboBox(new DefaultComboBoxModel(items));
        comboBox.setName(name);
        return comboBox;
    }

    private static JSpinner spinner(String name, float value, float min, float max) {
        // The model holds Float values, so all its bounds and the 0.1 step are Floats as well.
        JSpinner spinner = new JSpinner(new javax.swing.SpinnerNumberModel(Float.valueOf(value), Float.valueOf(min), Float.valueOf(max), Float.valueOf(0.1f)));
        spinner.setName(name);
        return spinner;
    }

    private static javax.swing.JMenu menu(org.jdesktop.application.ResourceMap resourceMap, String name) {
        javax.swing.JMenu menu = new javax.swing.JMenu(resourceMap.getString(name + ".text")); // NOI18N
        menu.setName(name);
        return menu;
    }

    private static void menuItem(org.jdesktop.application.ResourceMap resourceMap, javax.swing.JMenu menu, String name, java.awt.event.ActionListener listener) {
        javax.swing.JMenuItem menuItem = new javax.swing.JMenuItem(resourceMap.getString(name + ".text")); // NOI18N
        menuItem.setName(name);
        menuItem.addActionListener(listener);
        menu.add(menuItem);
    }

    /**
     * Adds the cells of one grid row; a null cell leaves its place empty.
     */
    private static void addRow(javax.swing.JPanel grid, java.awt.Component... cells) {
        // An empty JLabel takes the cell, because GridLayout has no way to skip a position.
        for (java.awt.Component cell : cells)
            grid.add(cell != null ? cell : new javax.swing.JLabel());
    }

    /**
     * The chosen file, or null when the dialog is cancelled.
     */
    private File chooseFile(boolean open) {
        // The one chooser is reused, so each dialog opens in the directory of the last choice.
        int returnVal = open ? fc.showOpenDialog(this) : fc.showSaveDialog(this);
        // A cancelled or failed dialog returns null, and every caller then does nothing.
        return returnVal == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
    }

    private void openMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        File file = chooseFile(true);
        if (file != null) openFile(file);
    }

    private void saveMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Once a save has succeeded, Save writes to that file without a dialog. Before that, it
        // acts as Save As.
        if (BHState.bSaveFileDefined) saveFile(BHState.savedFile);
        else saveAsMenuItemActionPerformed(evt);
    }

    private void saveAsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        File file = chooseFile(false);
        if (file != null) saveFile(file);
    }

    private void exportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Export asks with the open dialog rather than the save dialog.
        File file = chooseFile(true);
        if (file != null) exportFile(file);
    }

    private void exportX055MenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        File file = chooseFile(false);
        // The version text is passed as is to the exporter.
        if (file != null) exportXBots(file, "XBots055");
    }

    private void exportX9bMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        File file = chooseFile(false);
        if (file != null) exportXBots(file, "XBots9b");
    }

    private void logMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Shows the one log window kept by the application, so its contents persist between
        // openings.
        BotHandlerApp.bHLog.setVisible(true);
    }

    private void globalMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // A new popup is made on each use.
        new BHSpinnerPopup().setVisible(true);
    }

    private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // The about window is shared. Its close button disposes it, and this call shows it again.
        BotHandlerApp.bHAbout.setVisible(true);
    }

    /**
     * The first generation fills all 32 bots with every attribute; later ones regenerate the
     * selected bots with the ticked attributes.
     */
    private void generateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The generator is built from the panel before any flag is checked, so both cases use the
        // same targets and ranges.
        BHGenerator gen = makeGenerator();
        if (!BHState.bFilledList) {
            // When the list is still empty, every attribute is forced on so that no slot is left
            // unfilled.
            gen.setBools(true);
            // Fills slots 0 through 31, matching the 32 rows of the list.
            gen.generate(0, 32);
            BHState.bFilledList = true;
        } else {
            // Only the selected rows are regenerated. With no selection, the array is empty.
            gen.generate(botList.getSelectedIndices());
        }
        // Refreshes the rows so that new names show. Restoring the selection reloads the Bot
        // panel.
        refreshList();
    }

    /**
     * A class picked lists its skins; RANDOM leaves only RANDOM.
     */
    private void cmbClassesActionPerformed(java.awt.event.ActionEvent evt) {
        // type >= 0 happens only after initCombos has replaced the RANDOM-only model, so combos is
        // set here.
        int type = cmbClasses.getSelectedIndex() - 1;
        if (type < 0) {
            cmbSkins.setModel(new DefaultComboBoxModel(RANDOM_ONLY));
        } else {
            combos.updateRSkinList(type);
            cmbSkins.setModel(new DefaultComboBoxModel(combos.rSkinList));
        }
        // The face list is refreshed by calling the skin handler directly, so it matches the skin
        // now selected in the new skin list.
        cmbSkinsActionPerformed(evt);
    }

    /**
     * A skin picked lists its faces; RANDOM leaves only RANDOM.
     */
    private void cmbSkinsActionPerformed(java.awt.event.ActionEvent evt) {
        // A negative result means class or skin is RANDOM, and then faces offer only RANDOM.
        int skin = rSkinIndex();
        if (skin < 0) {
            cmbFaces.setModel(new DefaultComboBoxModel(RANDOM_ONLY));
        } else {
            // Faces are listed for the global skinz index, not the position in the class list.
            combos.updateRFaceList(skin);
            cmbFaces.setModel(new DefaultComboBoxModel(combos.rFaceList));
        }
    }

    private void botClassActionPerformed(java.awt.event.ActionEvent evt) {
        // There is no RANDOM item here, so the index is the typez index. -1 means no class is
        // selected, and the old skin list is kept.
        int type = botClass.getSelectedIndex();
        if (type >= 0) {
            combos.updateSkinList(type);
            botSkin.setModel(new DefaultComboBoxModel(combos.skinList));
            // The face list is refilled right away for the skin the new model selects.
            botSkinActionPerformed(evt);
        }
    }

    private void botSkinActionPerformed(java.awt.event.ActionEvent evt) {
        int type = botClass.getSelectedIndex();
        int skin = botSkin.getSelectedIndex();
        if (type >= 0 && skin >= 0) {
            // The skin's position in the class list is mapped to its skinz index before its faces
            // are listed.
            combos.updateFaceList(BotHandlerApp.bHLogic.typez[type].indices[skin]);
            botFace.setModel(new DefaultComboBoxModel(combos.faceList));
        }
    }

    private void botListValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Until the roster is filled, selection changes show nothing. getSelectedIndex is the
        // lowest selected row.
        if (BHState.bFilledList && botList.getSelectedIndex() >= 0) showBot(botList.getSelectedIndex());
    }

    /**
     * Writes the Bot panel into the bot selected in the list; a control with no selection keeps
     * the bot's own value.
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the lowest selected bot is written, even when several rows are selected.
        int bot = botList.getSelectedIndex();
        if (!BHState.bFilledList || bot < 0) return;
        BHLogic logic = BotHandlerApp.bHLogic;
        BHBotList bList = logic.bList;
        BHGenerator g = new BHGenerator();
        bList.bNames[bot] = botName.getText();
        // botTeam has no RANDOM item, so its index selects TEAMS directly. With no selection, the
        // team stays unchanged.
        if (botTeam.getSelectedIndex() >= 0) bList.bTeams[bot] = TEAMS[botTeam.getSelectedIndex()];
        int type = botClass.getSelectedIndex();
        if (type >= 0) {
            // Class, skin and face are written in a chain. A skin needs a class, and a face needs
            // a skin, because each position is only valid inside the one before it.
            bList.bClasses[bot] = logic.typez[type].tClass;
            if (botSkin.getSelectedIndex() >= 0) {
                // The skin position is mapped through indices to the skinz entry. That entry gives
                // both the skin text and its face list.
                BHSkin skin = logic.skinz[logic.typez[type].indices[botSkin.getSelectedIndex()]];
                bList.bSkins[bot] = skin.botSkin;
                if (botFace.getSelectedIndex() >= 0) bList.bFaces[bot] = skin.botFaces[botFace.getSelectedIndex()];
            }
        }
        int voice = botVoiceType.getSelectedIndex();
        // Index 0 is the blank entry and clears the voice. Higher indices shift down one for
        // getVoice, so index 3 gives getVoice(2).
        if (voice >= 0) bList.bVoiceType[bot] = voice == 0 ? "" : g.getVoice(voice - 1);
        int weapon = botFavoriteWeapon.getSelectedIndex();
        // This uses the same scheme as the voice: index 0 clears the weapon, and index n gives
        // weapz[n-1].
        if (weapon >= 0) bList.bFavoriteWeapon[bot] = weapon == 0 ? "" : logic.weapz[weapon - 1].weapon;
        // Spinner values are stored back into the slot as text through floatTS, which showBot
        // later parses again.
        bList.bSkills[bot] = g.floatTS(value(botSkills));
        bList.bAccuracy[bot] = g.floatTS(value(botAccuracy));
        bList.bCombatStyle[bot] = g.floatTS(value(botCombatStyle));
        bList.bAlertness[bot] = g.floatTS(value(botAlertness));
        bList.bCamping[bot] = g.floatTS(value(botCamping));
        bList.bStrafingAbility[bot] = g.floatTS(value(botStrafingAbility));
        // The slot stores text, and showBot tests for "1".
        bList.bBotJumpy[bot] = botJumpy.isSelected() ? "1" : "0";
        // The rows are refreshed so a changed name shows. The values are then logged for the slot
        // just written.
        refreshList();
        logic.logBotValues(bot);
    }

    // Variables declaration
    private javax.swing.JButton applyButton;
    private javax.swing.JSpinner botAccuracy;
    private javax.swing.JSpinner botAlertness;
    private javax.swing.JSpinner botCamping;
    private javax.swing.JComboBox botClass;
    private javax.swing.JSpinner botCombatStyle;
    private javax.swing.JComboBox botFace;
    private javax.swing.JComboBox botFavoriteWeapon;
    private javax.swing.JPanel botGrid;
    private javax.swing.JCheckBox botJumpy;
    /**
     * Its rows are the 32 roster slots. The row index is the slot index used by bList and by
     * generate.
     */
    private javax.swing.JList botList;
    private javax.swing.JTextField botName;
    private javax.swing.JPanel botPanel;
    private javax.swing.JComboBox botSkin;
    private javax.swing.JSpinner botSkills;
    private javax.swing.JSpinner botStrafingAbility;
    private javax.swing.JComboBox botTeam;
    private javax.swing.JComboBox botVoiceType;
    private javax.swing.JComboBox cmbClasses;
    private javax.swing.JComboBox cmbFaces;
    private javax.swing.JComboBox cmbFavoriteWeapon;
    /**
     * Editable, so makeGenerator reads its editor text rather than the selected item.
     */
    private javax.swing.JComboBox cmbNames;
    private javax.swing.JComboBox cmbSkins;
    private javax.swing.JComboBox cmbTeams;
    private javax.swing.JComboBox cmbVoiceType;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JCheckBox genAccuracy;
    private javax.swing.JCheckBox genAlertness;
    private javax.swing.JCheckBox genBotJumpy;
    private javax.swing.JCheckBox genCamping;
    private javax.swing.JCheckBox genClasses;
    private javax.swing.JCheckBox genCombatStyle;
    private javax.swing.JCheckBox genFaces;
    private javax.swing.JCheckBox genFavoriteWeapon;
    private javax.swing.JPanel genGrid;
    private javax.swing.JPanel genPanel;
    private javax.swing.JCheckBox genNames;
    private javax.swing.JCheckBox genSkills;
    private javax.swing.JCheckBox genSkins;
    private javax.swing.JCheckBox genStrafingAbility;
    private javax.swing.JCheckBox genTeams;
    private javax.swing.JCheckBox genVoiceType;
    private javax.swing.JButton generateButton;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JSpinner spinAccuracyMax;
    private javax.swing.JSpinner spinAccuracyMin;
    private javax.swing.JSpinner spinAlertnessMax;
    private javax.swing.JSpinner spinAlertnessMin;
    private javax.swing.JSpinner spinCampingMax;
    private javax.swing.JSpinner spinCampingMin;
    private javax.swing.JSpinner spinChaAccuracy;
    private javax.swing.JSpinner spinChaAlertness;
    private javax.swing.JSpinner spinChaBotJumpy;
    private javax.swing.JSpinner spinChaCamping;
    private javax.swing.JSpinner spinChaCombatStyle;
    private javax.swing.JSpinner spinChaFavoriteWeapon;
    private javax.swing.JSpinner spinChaSkills;
    private javax.swing.JSpinner spinChaStrafingAbility;
    private javax.swing.JSpinner spinChaTeams;
    private javax.swing.JSpinner spinChaVoiceType;
    private javax.swing.JSpinner spinCombatStyleMax;
    private javax.swing.JSpinner spinCombatStyleMin;
    private javax.swing.JSpinner spinSkillsMax;
    private javax.swing.JSpinner spinSkillsMin;
    private javax.swing.JSpinner spinStrafingAbilityMax;
    private javax.swing.JSpinner spinStrafingAbilityMin;
    private javax.swing.JMenu toolsMenu;
    // End of variables declaration

}
