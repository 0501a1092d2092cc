package ger.per.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The dictionary program. It keeps every pairing that OtherRecords and OtherRecords14 load, and
 * its main method lets a user look German words up and read their Persian translations.
 */
public class Menu
{
	// German key -> its pairings of Persian text and Latin rendering, in load order, each once.
	private static final Map<String, Set<List<String>>> records = new HashMap<>();

	/**
	 * Stores one pairing under its German key, as given. A pairing the key already holds is not
	 * stored again, so loading a batch twice changes nothing.
	 */
	static void loadrecords(String german, String persian, String latin)
	{
		// List.of compares by elements, so an equal pairing counts as a duplicate; it throws on a
		// null Persian or Latin text.
		records.computeIfAbsent(german, key -> new LinkedHashSet<>()).add(List.of(persian, latin));
	}

	/**
	 * Loads both batches, then reads German words from standard input, one a line, until end of
	 * input, and prints the translations of each. Input and output are UTF-8 whatever the locale.
	 */
	public static void main(String[] args) throws IOException
	{
		OtherRecords.check();
		OtherRecords14.check();
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		while (true)
		{
			out.print("German word: ");
			// print without a line break does not trigger autoflush, so the prompt is flushed
			// before readLine blocks.
			out.flush();
			String line = in.readLine();
			if (line == null)
			{
				break;
			}
			// The whole line is the key: keys hold spaces, hyphens and full stops.
			String typed = line.trim();
			// Lookup uses the lowered word, so a key stored with capitals never matches.
			String word = typed.toLowerCase(Locale.GERMAN);
			Set<List<String>> pairings = records.get(word);
			if (word.isEmpty())
			{
				out.println("Type a German word, such as Haus, or end input to quit.");
			}
			else if (pairings == null)
			{
				// Echoes the trimmed text as typed, not the lowered key.
				out.println("\"" + typed + "\" is not in the dictionary.");
			}
			else
			{
				for (List<String> pairing : pairings)
				{
					out.println(pairing.get(0) + " (" + pairing.get(1) + ")");
				}
			}
		}
		// Ends the last prompt's line at end of input.
		out.println();
	}
}
