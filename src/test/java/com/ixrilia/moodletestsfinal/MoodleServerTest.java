/*
 * Checks MoodleServer's login filter and the ranges of its random data. A wrong password yields no
 * tests, while the right one, in any case, returns the same TESTS list again on a repeated call.
 */
package com.ixrilia.moodletestsfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoodleServerTest {

	@Test
	public void availableTestsDoNotGrowWithLogins() {
		assertTrue(MoodleServer.getAvailableTests("student", "wrong").isEmpty());
		assertEquals(AppTest.TESTS, MoodleServer.getAvailableTests("student", "qwe"));
		assertEquals(AppTest.TESTS, MoodleServer.getAvailableTests("STUDENT", "Qwe"));
	}

	@Test
	public void generatedQuestionsAndAnswersKeepTheirRanges() {
		// The data is random, so a hundred draws make a range fault likely to show.
		for (int n = 0; n < 100; n++) {
			assertTrue(MoodleServer.getQuestions(0).size() <= 9);
			Question question = Question.randQuestion();
			// A condition is 20 to 78 digits; options number 2 to 5, and each is 20 to 39 digits
			// from 0 to 8.
			assertTrue(question.uslovie.matches("\\d{20,78}"));
			int options = question.vazmojni_otgovori.size();
			assertTrue(options >= 2 && options <= 5);
			for (String option : question.vazmojni_otgovori) {
				assertTrue(option, option.matches("[0-8]{20,39}"));
			}
		}
		// getAnswers(n) returns n positions, each from 0 to 4.
		int[] correct = MoodleServer.getAnswers(30);
		assertEquals(30, correct.length);
		for (int value : correct) {
			assertTrue(value >= 0 && value <= 4);
		}
	}
}
