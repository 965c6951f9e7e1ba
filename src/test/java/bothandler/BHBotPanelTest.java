/*
 * Tests the bot edit panel of the main window. Choosing a bot in the list loads its stored values
 * into the name field, combos, spinner and check box, and Apply writes them back into the shared
 * bot list, the list label and the log. Saving then writes those values in the file format. Each
 * test first loads a fresh copy of the generated game ini through openGameIni, so edits from one
 * test do not reach the next one's starting values.
 */
package bothandler;

import static bothandler.BHTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BHBotPanelTest {

    @BeforeAll
    static void startProgram() throws Exception {
        start();
    }

    /**
     * Returns the raw combo type so that the tests can read and set items without casting at each
     * call.
     */
    private static JComboBox combo(String name) {
        return frame(name);
    }

    @Test
    void anEditAppliedAndSavedIsInTheSavedFile() throws Exception {
        // Index 2 below is the third bot. In the generated ini, 2 % 4 gives it team 2, class
        // BotPack.TFemale1 and an empty face. Opening fills the empty face from the class's first
        // face, so the combos show those entries' display names.
        openGameIni();
        File saved = File.createTempFile("bhbot", ".ini");
        saved.deleteOnExit();
        onEdt(() -> {
            ((JList) frame("botList")).setSelectedIndex(2);
            assertEquals("Name2", ((JTextField) frame("botName")).getText());
            assertEquals("Green", combo("botTeam").getSelectedItem());
            assertEquals("Female Commando", combo("botClass").getSelectedItem());
            assertEquals("Anna", combo("botFace").getSelectedItem());
            assertEquals("Male Two", combo("botVoiceType").getSelectedItem());
            assertEquals("Shock Rifle", combo("botFavoriteWeapon").getSelectedItem());

            ((JTextField) frame("botName")).setText("Edited");
            combo("botTeam").setSelectedItem("None");
            combo("botClass").setSelectedItem("Male Soldier");
            combo("botSkin").setSelectedItem("Soldier");
            combo("botFace").setSelectedItem("Harlin");
            combo("botVoiceType").setSelectedItem("Female One");
            combo("botFavoriteWeapon").setSelectedItem("None");
            ((JSpinner) frame("botSkills")).setValue(1.5f);
            ((JCheckBox) frame("botJumpy")).setSelected(true);
            ((JButton) frame("applyButton")).doClick();
            // The list label numbers bots from one, so index 2 reads "3: Edited".
            assertEquals("3: Edited", ((JList) frame("botList")).getModel().getElementAt(2));
            assertTrue(log().contains("Bot 3: Edited"));
            // Saving inside the same event-thread call writes the values just applied, before any
            // other event can change them.
            BotHandlerApp.bHFrame.saveFile(saved);
        });
        List<String> lines = read(saved);
        // Team None is stored as 255 and weapon None as an empty value. The float 1.5 is written
        // with six decimals and a ticked Jumpy as 1. Accuracy was not edited, so it keeps the
        // file's 0.500000.
        for (String line : new String[] {"BotNames[2]=Edited", "BotTeams[2]=255", "BotClasses[2]=BotPack.TMale2",
                "BotSkins[2]=SoldierSkins.sldr", "BotFaces[2]=SoldierSkins.Harlin", "VoiceType[2]=BotPack.VoiceFemaleOne",
                "FavoriteWeapon[2]=", "BotSkills[2]=1.500000", "BotAccuracy[2]=0.500000", "BotJumpy[2]=1"})
            assertTrue(lines.contains(line), line);
    }

    @Test
    void valuesTheSettingsDoNotListAreKeptThroughApply() throws Exception {
        openGameIni();
        onEdt(() -> {
            BHBotList bList = BotHandlerApp.bHLogic.bList;
            // These values match no entry of the settings lists, so no combo item can stand for
            // them.
            bList.bClasses[0] = "MyMod.Custom";
            bList.bSkins[0] = "MyMod.Skin";
            bList.bFaces[0] = "MyMod.Face";
            bList.bVoiceType[0] = "MyMod.Voice";
            bList.bFavoriteWeapon[0] = "MyMod.Gun";
            ((JList) frame("botList")).clearSelection();
            ((JList) frame("botList")).setSelectedIndex(0);
            // A stored value with no matching entry leaves its combo with no selection, index -1.
            for (String name : new String[] {"botClass", "botSkin", "botFace", "botVoiceType", "botFavoriteWeapon"})
                assertEquals(-1, combo(name).getSelectedIndex(), name);
            ((JButton) frame("applyButton")).doClick();
            assertEquals("MyMod.Custom", bList.bClasses[0]);
            assertEquals("MyMod.Skin", bList.bSkins[0]);
            assertEquals("MyMod.Face", bList.bFaces[0]);
            assertEquals("MyMod.Voice", bList.bVoiceType[0]);
            assertEquals("MyMod.Gun", bList.bFavoriteWeapon[0]);
        });
    }
}
