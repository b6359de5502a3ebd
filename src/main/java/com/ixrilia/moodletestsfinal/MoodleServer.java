package com.ixrilia.moodletestsfinal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoodleServer {

	/**
	 * Returns randomly generated "correct" answers.
	 * @param answerCount the number of answers to generate
	 */
	public static int[] getAnswers(int answerCount) {
		int[] answers = new int[answerCount];
		Random rand = new Random();
		for (int i = 0; i < answers.length; i++){
			// nextInt(5) gives values from 0 to 4, the zero-based option positions that
			// MakeTestActivity stores.
			answers[i] = rand.nextInt(5);
		}
		return answers;
	}
	
	/**
	 * Generates a random list of zero to nine questions.
	 * @param testId not used
	 */
	public static List<Question> getQuestions(int testId){
		List<Question> vaprosi = new ArrayList<Question>();
		Random r = new Random();
		// From 0 to 9 questions. Zero questions take the user straight to the results.
		int questionCount = r.nextInt(10);
		for(int i=0; i<questionCount;i++)
		vaprosi.add(Question.randQuestion());
		return vaprosi;
	}

	/**
	 * 
	 * @param user The name of the user to get tests for 
	 * @param pass The password of the user.
	 * @return the hardcoded tests for a valid user, otherwise an empty list
	 */
	public static List<String> getAvailableTests(String user, String pass){
		List<String> tests = new ArrayList<String>();
		for (int i=1;i<3;i++){
			tests.add("ПарПр Тест" + i);
		}
		for (int i=1;i<3;i++){
			tests.add("СПрЛ Тест" + i);
		}
		for (int i=1;i<3;i++){
			tests.add("ИМКр Тест" + i);
		}
		
		// Both user and password are compared ignoring case.
		if(user.equalsIgnoreCase("student") && pass.equalsIgnoreCase("qwe")){
			return tests;
		}else 
		return new ArrayList<String>();
	}
}
