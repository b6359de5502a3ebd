package com.ixrilia.moodletestsfinal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//-------------------------- The Question class
public class Question {										
	
	/*
	 * "uslovie"- the actual text of the question.
	 * This variable will be used as a TextView's text.
	 * 
	 * "vazmojni_otgovori" - A list of possible answers.
	 * Every answer is considered as String.
	 * 
	 * For the sizes of the randomly generated question text and answers
	 * see the randQuestion function.
	 */
	String uslovie = "";
	List<String> vazmojni_otgovori = new ArrayList<String>();
	
	
	/**
	 * Creates an empty Question object.
	 */
	public Question(){
		
	}
	 
	/**
	 * Creates a new Question object with
	 * a given "uslovie" and a list with elements -
	 * possible answers of the question.
	 * @param usl condition
	 * @param otg possible answers
	 */
	public Question(String usl, List<String> otg){
		this.uslovie = usl;
		// Copies the elements into this question's own list, so later changes to otg do not affect
		// it.
		this.vazmojni_otgovori.addAll(otg);
	}
	
	/**
	 * Used by MoodleServer.getQuestions to generate
	 * sets of hardcoded questions
	 * @return random Question Object
	 */
	public static Question randQuestion(){
		Question q = new Question();
		Random rand = new Random();
		
		int usllen = rand.nextInt(20) + 20; // Between 20 and 39 random numbers.
		StringBuilder usl = new StringBuilder();	//	Building the actual string
		StringBuilder answer = new StringBuilder();
		// From 2 to 5 answers.
		int answlen = rand.nextInt(4)+2;
		
		for(int i=0; i<usllen; i++){
			// Each step appends a number from 0 to 19, that is, one or two digits. The text is
			// therefore usllen to 2*usllen characters long.
			usl.append(rand.nextInt(20));
		}
		q.uslovie = usl.toString();
		
		
		// ------	Randomly generating the answers
		for(int i=0;i<answlen;i++){
			int answerLength = rand.nextInt(20) + 20;
			for(int p=0;p<answerLength;p++){
				// Single digits from 0 to 8, so each answer has exactly answerLength characters,
				// 20 to 39.
				answer.append(rand.nextInt(9));
			}
			q.vazmojni_otgovori.add(answer.toString());
			// The builder is reused, so it is emptied here to keep each answer separate.
			answer.delete(0, answer.length());
		}
		return q;
	}

	
}
