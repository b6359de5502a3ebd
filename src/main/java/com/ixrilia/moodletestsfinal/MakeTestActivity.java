package com.ixrilia.moodletestsfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MakeTestActivity extends Activity{
	
	//-------------------------- Variables
	TextView tv_uslovie_na_vaprosa;
	RadioGroup rg_vazmojni_otgovori;
	Button btn_sledvasht_vapros;
	private int currentQuestionId = 0; // the first question has an id of 0.
	List<Question> vaprosi = new ArrayList<Question>();
	int[] otgovori;
	int testId; // the id of the test being executed

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_make_test);
		
		//Initializing widgets
		 tv_uslovie_na_vaprosa = (TextView) findViewById(R.id.tvQuestion);
		 rg_vazmojni_otgovori = (RadioGroup) findViewById(R.id.rgAnswers);
		 btn_sledvasht_vapros = (Button) findViewById(R.id.btnNextQuestion);
		 
		 //Getting extras
		 this.testId = this.getIntent().getIntExtra("testId", 0); //  0 is a default for now.
		 
		 getQuestions();
		  
	}

	/**
	 * Calls a method from the MoodleServer to retrieve
	 * a List of questions for the selected test
	 */
	private void getQuestions() {
		this.vaprosi.addAll(MoodleServer.getQuestions(this.testId));
		// One slot per question, filled in order as the user moves forward.
		otgovori = new int[vaprosi.size()];
		startTest();
	}

	/**
	 * Displays the first question and initializes the 
	 * <b>nextQuestion</b> button.
	 */
	private void startTest() {
		nextQuestion(this.currentQuestionId);		
	}

	/**
	 * Displays the Next question with options
	 * <b>vaprosi</b> - A List of available questions.
	 * <b>currentQuestionId</b> - An index of the element of the <b>vaprosi</b> List.
	 * This function will display every element of a list with questions and then
	 * sends the list of answers to a "result" Activity,
	 * which counts the points for the questions
	 * that were answered correctly.
	 * <hr>
	 * <b>Note:</b> the choice made by the user is stored
	 * each time he moves on to the next question.
	 */
	private void nextQuestion(final int vapros_id) {
		
		// Clear the selection before removing the buttons, so the new question starts with nothing
		// checked; the click handler decides by the checked id.
		rg_vazmojni_otgovori.clearCheck();
		rg_vazmojni_otgovori.removeAllViews();
		 
		
		// When the index reaches the size, the results screen starts. With zero questions this
		// happens at once and sends an empty array.
		if (vapros_id < vaprosi.size()){
			
			Question vapros = vaprosi.get(vapros_id);
			
			tv_uslovie_na_vaprosa.setText(vapros.uslovie);
			RadioButton rb;
			for (String vazmojen_otg:vapros.vazmojni_otgovori) {
				rb = new RadioButton(this);
				rb.setText(vazmojen_otg);
				rg_vazmojni_otgovori.addView(rb);
			}
			// The listener is replaced for every question. It reads the currentQuestionId field,
			// not vapros_id.
			btn_sledvasht_vapros.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				/**
				 * If there are no selected answer Toast a message that the answer is empty.
				 */
				RadioButton izbran_otg = (RadioButton) findViewById(rg_vazmojni_otgovori.getCheckedRadioButtonId());
				if(izbran_otg != null && currentQuestionId < vaprosi.size()){ // If there are questions left and the user has made a choice;
					// The stored answer is the zero-based position of the chosen button in the
					// group. For example, picking the third option stores 2.
					int otg_id = rg_vazmojni_otgovori.indexOfChild(izbran_otg);
					otgovori[currentQuestionId] = otg_id;
					// Pre-increment, so nextQuestion receives the index of the following question.
					nextQuestion(++currentQuestionId);
				}
				else if(izbran_otg == null) // the user has not made a choice
				{
					Toast.makeText(getApplicationContext(), R.string.unselectedAnswer, Toast.LENGTH_SHORT).show();
				}
			}
		});
		}else {
				// This is the "end" of the test
			    Intent i = new Intent(getApplicationContext(), ResultsActivity.class);
			    i.putExtra("otgovori",otgovori);
				startActivity(i);  
		}
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	/**
	 * super is not called, so the back key does not leave the test.
	 */
	@Override
	public void onBackPressed() {
		
	}
}
