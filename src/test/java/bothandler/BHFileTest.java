/*
 * Tests how the frame moves the bot section between ini files and the shared bot list. Open reads
 * the section of the generated game ini into BHBotList and sets BHState.bFilledList. Save writes
 * that section alone and records the target in BHState. Export replaces the section inside another
 * ini and keeps the rest of that file. The refusal cases cover a file without a bot section, an
 * export target without one, and an empty list; none of them may change a file or the list.
 */
package bothandler;

import static bothandler.BHTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BHFileTest {

    @BeforeAll
    static void startProgram() throws Exception {
        start();
    }

    @Test
    void openReadsTheBotSectionIntoTheList() throws Exception {
        openGameIni();
        onEdt(() -> {
            BHBotList bList = BotHandlerApp.bHLogic.bList;
            assertTrue(BHState.bFilledList);
            // Index 31 shows that all 32 bots were read, and index 1 carries class TMale2 because
            // 1 % 4 = 1.
            assertEquals("Name31", bList.bNames[31]);
            assertEquals("BotPack.TMale2", bList.bClasses[1]);
            assertEquals("True", bList.bAdjustSkill);
            assertEquals("5", bList.Difficulty);
            // empty skins and faces come from the first skin and face of the class
            assertEquals("FCommandoSkins.cmdo", bList.bSkins[2]);
            assertEquals("FCommandoSkins.Anna", bList.bFaces[2]);
            // Bot index 3 has class BotPack.TBoss and empty skin and face, which open stores as
            // "[VOID]" instead of filling them from the class.
            assertEquals("[VOID]", bList.bSkins[3]);
            assertEquals("[VOID]", bList.bFaces[3]);
            // 39 is the zero-based position of NotAKey in the generated ini: four lines before the
            // faces, 32 faces, then three global keys.
            assertTrue(log().contains("Found user ini garbage at line 39: NotAKey=1"), log());
            assertEquals("1: Name0", ((JList) frame("botList")).getModel().getElementAt(0));
        });
    }

    @Test
    void openWithoutBotSectionIsRefusedOnAFreshList() throws Exception {
        File other = write("[Engine.GameInfo]", "bLowGore=False");
        onEdt(() -> {
            // A new list with the flag cleared makes the refusal run on empty state, so the flag
            // staying false shows that nothing was loaded.
            BotHandlerApp.bHLogic.bList = new BHBotList();
            BHState.bFilledList = false;
            BotHandlerApp.bHFrame.openFile(other);
            assertFalse(BHState.bFilledList);
            assertTrue(log().endsWith("Bot Sector not found, file not loaded"));
        });
    }

    @Test
    void saveWritesTheBotSectionAlone() throws Exception {
        openGameIni();
        File saved = File.createTempFile("bhsave", ".ini");
        saved.deleteOnExit();
        onEdt(() -> BotHandlerApp.bHFrame.saveFile(saved));
        List<String> lines = read(saved);
        assertEquals("[Botpack.ChallengeBotInfo]", lines.get(0));
        // 14 keys per bot for 32 bots, plus five further lines that include the section header and
        // the global values.
        assertEquals(32 * 14 + 5, lines.size());
        assertTrue(lines.contains("BotNames[0]=Name0"));
        assertTrue(lines.contains("BotSkins[2]=FCommandoSkins.cmdo"));
        // The "[VOID]" markers of bot index 3 are written back as empty values.
        assertTrue(lines.contains("BotSkins[3]="));
        assertTrue(lines.contains("BotFaces[3]="));
        assertTrue(lines.contains("Difficulty=5"));
        assertFalse(lines.contains("[Engine.GameInfo]"));
        // A successful save records its target and marks a save file as defined.
        assertSame(saved, BHState.savedFile);
        assertTrue(BHState.bSaveFileDefined);
    }

    @Test
    void exportReplacesTheBotSectionAndKeepsTheRest() throws Exception {
        openGameIni();
        // The target has its own bot section between two other sections, with an old name and its
        // own Difficulty.
        File target = write("[First]", "a=1", "[Botpack.ChallengeBotInfo]", "BotNames[0]=Old", "Difficulty=1",
                "[Last]", "b=2");
        onEdt(() -> BotHandlerApp.bHFrame.exportFile(target));
        List<String> lines = read(target);
        // The sections around the bot section keep their lines and their order.
        assertEquals(List.of("[First]", "a=1", "[Botpack.ChallengeBotInfo]"), lines.subList(0, 3));
        assertEquals(List.of("[Last]", "b=2"), lines.subList(lines.size() - 2, lines.size()));
        assertTrue(lines.contains("BotNames[0]=Name0"));
        assertFalse(lines.contains("BotNames[0]=Old"));
        // the target's own global values are taken over
        assertTrue(lines.contains("Difficulty=1"));
        assertEquals(1, lines.stream().filter(l -> l.startsWith("[Botpack.ChallengeBotInfo]")).count());
    }

    @Test
    void exportIntoAnIniWithoutBotSectionLeavesItUntouched() throws Exception {
        openGameIni();
        File target = write("[First]", "a=1");
        // exportFile returns false when the target has no bot section.
        onEdt(() -> assertFalse(new BHFileExporter().exportFile(target)));
        assertEquals(List.of("[First]", "a=1"), read(target));
    }

    @Test
    void anEmptyListIsNeitherSavedNorExported() throws Exception {
        // The file is deleted beforehand, so its absence at the end shows that save wrote nothing.
        File saved = new File(System.getProperty("java.io.tmpdir"), "bh-never-written.ini");
        saved.delete();
        File target = write("[Botpack.ChallengeBotInfo]", "BotNames[0]=Old");
        onEdt(() -> {
            BHState.bFilledList = false;
            BotHandlerApp.bHFrame.saveFile(saved);
            BotHandlerApp.bHFrame.exportFile(target);
            // Both calls are refused with the same message, and the export's is the last one
            // logged.
            assertTrue(log().endsWith("The bot list is empty, nothing was written"));
        });
        assertFalse(saved.exists());
        assertEquals(List.of("[Botpack.ChallengeBotInfo]", "BotNames[0]=Old"), read(target));
    }
}
