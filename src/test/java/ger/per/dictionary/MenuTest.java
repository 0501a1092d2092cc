/*
 * Tests the console lookup end to end: each test feeds lines to Menu.main through a swapped
 * standard input, captures the output and splits it at each prompt.
 */
package ger.per.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class MenuTest
{
	/**
	 * Runs Menu.main with the given lines on standard input and returns what it printed after
	 * each prompt, one element a prompt.
	 */
	private static String[] answers(String input) throws Exception
	{
		InputStream oldin = System.in;
		PrintStream oldout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			// Menu wraps this stream in its own UTF-8 PrintStream, whose bytes pass through
			// unchanged, so this charset does not affect them.
			System.setOut(new PrintStream(printed, true, StandardCharsets.ISO_8859_1));
			Menu.main(new String[0]);
		}
		finally
		{
			System.setIn(oldin);
			System.setOut(oldout);
		}
		// The limit of -1 keeps the empty answer after the last prompt; element 0, the text before
		// the first prompt, is dropped.
		String[] parts = printed.toString(StandardCharsets.UTF_8).split("German word: ", -1);
		return Arrays.copyOfRange(parts, 1, parts.length);
	}

	@Test
	public void startloadsbothbatchesandanswerseachline() throws Exception
	{
		String[] answers = answers("Weg\nbekannt geben\n\nxyz\n");
		// Four input lines give five prompts; the last is answered only by end of input.
		assertEquals(5, answers.length);
		List<String> weg = Arrays.asList(answers[0].split("\n"));
		assertEquals(11, weg.size());
		// Equal sizes mean no pairing was printed twice.
		assertEquals(11, new HashSet<>(weg).size());
		assertTrue(weg.contains("باریک راه (barîk rah)"));
		assertTrue(weg.contains("یکسو (yksu)"));
		assertEquals("اعلام (a'lam)\n", answers[1]);
		assertTrue(answers[2].startsWith("Type a German word"));
		assertEquals("\"xyz\" is not in the dictionary.\n", answers[3]);
	}

	@Test
	public void lookupkeepswholelinebutignorescaseandouterspace() throws Exception
	{
		String[] answers = answers("Ärger\n  HAUS \nhaupt-\nhaupt\n");
		assertEquals("خشم (xşm)\n", answers[0]);
		assertEquals("اهل خانه (ahl xanh)\n", answers[1]);
		assertEquals("اصلی (aslî)\n", answers[2]);
		assertEquals("سر (sir)\n", answers[3]);
	}

	@Test
	public void loadingabatchagainaddsnoduplicatepairing() throws Exception
	{
		// The records map is static and main loads both batches again, so only the set's duplicate
		// check keeps one pairing.
		OtherRecords14.check();
		OtherRecords14.check();
		String[] answers = answers("willkommen heißen\n");
		assertEquals("خوش آمد (xuş ậmd)\n", answers[0]);
	}
}
