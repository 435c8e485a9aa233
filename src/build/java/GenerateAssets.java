import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Writes the assets that repeat, from compact tables, into the folder given as the argument (the
 * build packages it with the other assets): panchangam_2021.json (keys "1".."366", 16 Gowri
 * "name|time" slots of the day's weekday, 8 by day and 8 by night) and all_proverbs.json (keys
 * "0".."365", a proverb a day). Run: java GenerateAssets.java FOLDER
 */
public class GenerateAssets {
    /**
     * The eight Gowri names in cycle order; every slot index is taken modulo 8, so this order
     * decides each day's slots.
     */
    static final String[] GOWRI = {"உத்தியோகம்", "அமிர்தம்", "ரோகம்", "லாபம்", "தனம்", "சுகம்", "சோரம்", "விஷம்"};
    static final String[] PROVERBS = {"கற்றது கைம்மண் அளவு, கல்லாதது உலகளவு", "ஆழம் தெரியாமல் காலை விடாதே",
            "எறும்பு ஊரக் கல்லும் தேயும்", "சிறு துளி பெரு வெள்ளம்", "பதறாத காரியம் சிதறாது",
            "அடி மேல் அடி வைத்தால் அம்மியும் நகரும்", "கூழானாலும் குளித்துக் குடி", "காலம் பொன் போன்றது",
            "பசித்துப் புசி", "ஒற்றுமையே பலம்", "உப்பிட்டவரை உள்ளளவும் நினை", "தன் கையே தனக்கு உதவி"};

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]);
        Files.createDirectories(folder);
        StringBuilder panchangam = new StringBuilder("{");
        StringBuilder proverbs = new StringBuilder("{");
        for (int day = 0; day < 366; day++) {
            int weekday = (day + 5) % 7; // 1 January 2021 was a Friday; Sunday is 0
            StringBuilder slots = new StringBuilder();
            for (int slot = 0; slot < 16; slot++) {
                // Slots are 90 minutes each from 06.00. Slot 8 restarts at 360, which clock prints
                // as 06.00 again for the night. Slot 3 runs 630 to 720, 10.30 - 12.00.
                int start = 360 + (slot % 8) * 90;
                // The day's first name is weekday * 5 along the cycle, and night starts 4 further
                // on. Tuesday (2): slot 0 takes GOWRI[2], slot 8 takes GOWRI[(10 + 8 + 4) % 8] =
                // GOWRI[6].
                slots.append(slot > 0 ? "," : "").append(GOWRI[(weekday * 5 + slot + (slot < 8 ? 0 : 4)) % 8])
                        .append('|').append(clock(start)).append(" - ").append(clock(start + 90));
            }
            panchangam.append(day > 0 ? "," : "").append("\n\"").append(day + 1).append("\":\"").append(slots).append('"');
            proverbs.append(day > 0 ? "," : "").append("\n\"").append(day).append("\":\"")
                    .append(PROVERBS[day % PROVERBS.length]).append('"');
        }
        Files.write(folder.resolve("panchangam_2021.json"), panchangam.append("\n}\n").toString().getBytes(StandardCharsets.UTF_8));
        Files.write(folder.resolve("all_proverbs.json"), proverbs.append("\n}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** "hh.mm" on the 12-hour clock of a time given in minutes. */
    static String clock(int minutes) {
        // Hours 0 and 12 become 12 and 13 becomes 1, so 750 gives 12.30 and 1080 gives 06.00.
        return String.format("%02d.%02d", (minutes / 60 + 11) % 12 + 1, minutes % 60);
    }
}
