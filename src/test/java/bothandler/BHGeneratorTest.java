/*
 * Tests the bot generator behind the Generate button and the frame values it reads. It also covers
 * the global-values popup, min/max checks on the spinners, the XBots exports and the name patterns
 * of treatNames. All tests share the one started program through BotHandlerApp's static fields. A
 * test that changes combos, check boxes or spinners resets them in a finally block (RANDOM, chance
 * 0.5, the ticks set again), so later tests start from the same settings whatever their order.
 * Tests that need file data call openGameIni first, and the first test builds a new empty list
 * itself.
 */
package bothandler;

import static bothandler.BHTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BHGeneratorTest {

    @BeforeAll
    static void startProgram() throws Exception {
        start();
    }

    /**
     * Selection goes through the combo's own setter, so any listeners on the combo react as they
     * do for a user's choice.
     */
    private static void select(String combo, Object item) {
        ((JComboBox) frame(combo)).setSelectedItem(item);
    }

    @Test
    void firstGenerateFillsAllBotsWithMatchingClassSkinAndFace() throws Exception {
        onEdt(() -> {
            // An empty list with the flag cleared makes this the first Generate of the session.
            BotHandlerApp.bHLogic.bList = new BHBotList();
            BHState.bFilledList = false;
            select("cmbClasses", "RANDOM");
            select("cmbNames", "RANDOM");
            ((JCheckBox) frame("genClasses")).setSelected(false);
            try {
                ((JButton) frame("generateButton")).doClick();
            } finally {
                ((JCheckBox) frame("genClasses")).setSelected(true);
            }
            assertTrue(BHState.bFilledList);
            BHBotList bList = BotHandlerApp.bHLogic.bList;
            // findSkin maps a bot's skin string to its index in skinz, so each bot's class, face
            // and name can be checked against that one skin record.
            BHGenerator g = new BHGenerator();
            for (int i = 0; i < 32; i++) {
                BHSkin skin = BotHandlerApp.bHLogic.skinz[g.findSkin(bList.bSkins[i])];
                assertEquals(skin.botClass, bList.bClasses[i]);
                assertTrue(Arrays.asList(skin.botFaces).contains(bList.bFaces[i]), bList.bFaces[i]);
                assertTrue(Arrays.asList(skin.botNickNames).contains(bList.bNames[i]), bList.bNames[i]);
                assertNotNull(bList.bBotJumpy[i]);
            }
            // Generating also refreshes the list labels, here the 32nd one.
            assertEquals("32: " + bList.bNames[31], ((JList) frame("botList")).getModel().getElementAt(31));
        });
    }

    @Test
    void laterGenerateRewritesOnlyTheSelectedBotsAndTickedValues() throws Exception {
        openGameIni();
        onEdt(() -> {
            // Fixed choices force the values for every ticked field, and a global chance of 1.0
            // makes every ticked value change.
            select("cmbClasses", "Male Soldier");
            select("cmbSkins", "Soldier");
            select("cmbFaces", "Rankin");
            select("cmbNames", "Bot%i");
            select("cmbTeams", "Gold");
            select("cmbFavoriteWeapon", "Sniper Rifle");
            BotHandlerApp.bHFrame.setGlobalChance(1.0f);
            // Voice, skills and Jumpy are unticked, so the selected bots keep the file's
            // BotPack.VoiceMaleTwo, 0.500000 and 0.
            for (String box : new String[] {"genVoiceType", "genSkills", "genBotJumpy"})
                ((JCheckBox) frame(box)).setSelected(false);
            ((JList) frame("botList")).setSelectedIndices(new int[] {1, 4});
            try {
                ((JButton) frame("generateButton")).doClick();
            } finally {
                for (String box : new String[] {"genVoiceType", "genSkills", "genBotJumpy"})
                    ((JCheckBox) frame(box)).setSelected(true);
                select("cmbClasses", "RANDOM");
                select("cmbNames", "RANDOM");
                select("cmbTeams", "RANDOM");
                select("cmbFavoriteWeapon", "RANDOM");
                BotHandlerApp.bHFrame.setGlobalChance(0.5f);
            }
            BHBotList bList = BotHandlerApp.bHLogic.bList;
            for (int i : new int[] {1, 4}) {
                // %i gives the index plus one, so index 1 becomes Bot2 and index 4 Bot5.
                assertEquals("Bot" + (i + 1), bList.bNames[i]);
                assertEquals("BotPack.TMale2", bList.bClasses[i]);
                assertEquals("SoldierSkins.sldr", bList.bSkins[i]);
                assertEquals("SoldierSkins.Rankin", bList.bFaces[i]);
                // Team Gold is stored as "3", and Sniper Rifle as Botpack.SniperRifle.
                assertEquals("3", bList.bTeams[i]);
                assertEquals("Botpack.SniperRifle", bList.bFavoriteWeapon[i]);
                assertEquals("BotPack.VoiceMaleTwo", bList.bVoiceType[i]);
                assertEquals("0.500000", bList.bSkills[i]);
                assertEquals("0", bList.bBotJumpy[i]);
            }
            assertEquals("Name0", bList.bNames[0]);
            assertEquals("BotPack.TMale1", bList.bClasses[0]);
            assertEquals("5: Bot5", ((JList) frame("botList")).getModel().getElementAt(4));
            assertTrue(log().contains("Bot 5: Bot5"));
        });
    }

    @Test
    void globalValuesPopupSetsTheSpinnersOfThePanel() throws Exception {
        onEdt(() -> {
            ((javax.swing.JMenuItem) frame("globalMenuItem")).doClick();
            // The popup is its own window, outside the main frame's tree, so it is found among the
            // open windows.
            BHSpinnerPopup popup = (BHSpinnerPopup) Arrays.stream(Window.getWindows())
                    .filter(w -> w instanceof BHSpinnerPopup && w.isShowing()).findFirst().get();
            ((JSpinner) find(popup.getContentPane(), "spinGlobalChance")).setValue(0.3f);
            ((JSpinner) find(popup.getContentPane(), "spinGlobalMin")).setValue(-0.2f);
            ((JSpinner) find(popup.getContentPane(), "spinGlobalMax")).setValue(0.7f);
            // After all four buttons are clicked, the popup is hidden and the panel's spinners
            // carry its values.
            for (String button : new String[] {"jButton1", "jButton2", "jButton3", "jButton4"})
                ((JButton) find(popup.getContentPane(), button)).doClick();
            assertFalse(popup.isShowing());
            // The generator is made before the frame's values go back to their defaults, and its
            // fields still hold 0.3, -0.2 and 0.7 afterwards. makeGenerator therefore takes the
            // values when it is called instead of reading them later.
            BHGenerator gen = BotHandlerApp.bHFrame.makeGenerator();
            BotHandlerApp.bHFrame.setGlobalChance(0.5f);
            BotHandlerApp.bHFrame.setGlobalMin(-1.0f);
            BotHandlerApp.bHFrame.setGlobalMax(1.0f);
            assertEquals(0.3f, gen.chaTeams);
            assertEquals(0.3f, gen.chaBotJumpy);
            assertEquals(0.3f, gen.chaStrafingAbility);
            assertEquals(-0.2f, gen.vSkillsDn);
            assertEquals(-0.2f, gen.vCampingDn);
            assertEquals(0.7f, gen.vSkillsUp);
            assertEquals(0.7f, gen.vStrafingAbilityUp);
        });
    }

    @Test
    void minAboveMaxIsLoggedAndGivesZero() throws Exception {
        openGameIni();
        onEdt(() -> {
            JSpinner min = frame("spinSkillsMin");
            JSpinner max = frame("spinSkillsMax");
            // Min 1.0 above max -1.0 is invalid. A chance of 1.0 makes Generate reach the skill
            // value for the selected bot 0.
            min.setValue(1.0f);
            max.setValue(-1.0f);
            ((JSpinner) frame("spinChaSkills")).setValue(1.0f);
            ((JList) frame("botList")).setSelectedIndex(0);
            try {
                ((JButton) frame("generateButton")).doClick();
            } finally {
                // The range goes back to -3..3 and the chance to 0.5 even if Generate throws, so
                // other tests see the defaults.
                min.setValue(-3.0f);
                max.setValue(3.0f);
                ((JSpinner) frame("spinChaSkills")).setValue(0.5f);
            }
            assertTrue(log().contains("Spinner values for Skill are incorrect:\n  Min 1.0 is higher than Max -1.0"));
            // The invalid range is logged and gives 0 for the skill, written with six decimals.
            assertEquals("0.000000", BotHandlerApp.bHLogic.bList.bSkills[0]);
        });
    }

    @Test
    void xbotsExportsWriteTheirSectionsAndKeepTheUserList() throws Exception {
        openGameIni();
        File x055 = File.createTempFile("xbots055", ".ini");
        File x9b = File.createTempFile("xbots9b", ".ini");
        x055.deleteOnExit();
        x9b.deleteOnExit();
        onEdt(() -> {
            // The user's list object, its names and the takenNames array are captured, to show
            // that the exports build their bots without replacing or changing them.
            BHBotList user = BotHandlerApp.bHLogic.bList;
            String[] names = user.bNames.clone();
            String[] takenNames = BotHandlerApp.bHLogic.bSH.takenNames;
            BotHandlerApp.bHFrame.exportXBots(x055, "XBots055");
            BotHandlerApp.bHFrame.exportXBots(x9b, "XBots9b");
            assertSame(user, BotHandlerApp.bHLogic.bList);
            assertArrayEquals(names, user.bNames);
            assertSame(takenNames, BotHandlerApp.bHLogic.bSH.takenNames);
        });
        List<String> lines = read(x055);
        assertEquals("[XBots.XBotsBotInfoL01]", lines.get(0));
        assertTrue(lines.contains("[XBots.XBotsBotInfoL05]"));
        assertFalse(lines.contains("[XBots.XBotsBotInfoL06]"));
        // The XBots055 form has five level sections, L01 to L05, each with 32 bot names.
        assertEquals(5 * 32, lines.stream().filter(l -> l.startsWith("BotNames[")).count());
        assertFalse(lines.stream().anyMatch(l -> l.endsWith("=null")));
        lines = read(x9b);
        // The XBots9b form starts with a head section of slot lines, and its first level section
        // begins at index 34.
        assertEquals(List.of("[XBots9b.XBotsChallengeBotInfo]", "SlotUsed[0]=1"), lines.subList(0, 2));
        assertEquals("[XBots9b.XBotsBotInfoL01]", lines.get(34));
        assertTrue(lines.contains("[XBots9b.XBotsBotInfoL09]"));
        // That form holds nine level sections of 32 bots each.
        assertEquals(9 * 32, lines.stream().filter(l -> l.startsWith("BotClasses[")).count());
    }

    @Test
    void treatNamesFillsEachField() {
        BHSettingsHandler handler = BotHandlerApp.bHLogic.bSH;
        // %i is the index plus one, so index 4 gives Bot5.
        assertEquals("Bot5", handler.treatNames("Bot%i", 4));
        // Per the patterns: %r2 gives one or two digits, %R3 exactly three digits, %b4 four binary
        // digits and %c(...) one character from the list.
        assertTrue(handler.treatNames("%r2", 0).matches("\\d{1,2}"));
        assertTrue(handler.treatNames("%R3", 0).matches("\\d{3}"));
        assertTrue(handler.treatNames("%b4", 0).matches("[01]{4}"));
        assertTrue(handler.treatNames("X%c(ab.)Y", 0).matches("X[ab.]Y"));
        // %av gives a lowercase vowel, %aC an uppercase consonant and %an a digit.
        assertTrue(handler.treatNames("%av%aC%an", 0).matches("[aeiou][B-Z&&[^EIOU]]\\d"));
        // %d0(...) keeps its text, including parentheses nested inside it.
        assertEquals("keep", handler.treatNames("%d0(keep)", 0));
        assertEquals("a(b)c", handler.treatNames("%d0(a(b)c)", 0));
        // An empty character list and an unknown %a kind each give ERROR.
        assertEquals("ERRORERROR", handler.treatNames("%c()%ax", 0));
        // An empty pattern gives a single space.
        assertEquals(" ", handler.treatNames("", 0));
    }
}
