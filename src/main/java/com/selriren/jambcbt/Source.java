/*
 * Holds the six subjects' questions as public static arrays that the quiz reads by subject index,
 * with four rows in each subject. The tests gather them as StartTest.BANK in the order subject1 to
 * subject6 and pass that index as the "subject" extra.
 */
package com.selriren.jambcbt;

/**
 * The question bank, one array per subject in MainList's order. Each row is
 * {question, answer letter, option A, option B, option C, option D}.
 */
public class Source {

	/**
	 * The answer letter picks an option column, from A at index 2 through D at index 5. Row 0 here
	 * gives "A", so index 2, "Mitochondrion".
	 */
	public static String[][] subject1 = {
			{"Which organelle is the site of aerobic respiration?", "A", "Mitochondrion", "Ribosome", "Nucleus", "Golgi body"},
			{"The pigment that traps light energy in photosynthesis is", "B", "haemoglobin", "chlorophyll", "melanin", "keratin"},
			{"Which blood vessels carry blood away from the heart?", "C", "Veins", "Capillaries", "Arteries", "Venules"},
			{"The basic unit of heredity is the", "D", "cell", "chromosome", "nucleus", "gene"}};

	/**
	 * The quiz test fixes Next on row 3 here, whose answer A is "atomic number", to score a known
	 * option twice.
	 */
	public static String[][] subject2 = {
			{"What is the chemical symbol of sodium?", "B", "S", "Na", "So", "N"},
			{"The pH of pure water at room temperature is", "C", "0", "1", "7", "14"},
			{"Which gas is given off when zinc reacts with dilute hydrochloric acid?", "D", "Oxygen", "Chlorine", "Carbon dioxide", "Hydrogen"},
			{"The number of protons in an atom is its", "A", "atomic number", "mass number", "valency", "isotope"}};

	/**
	 * The summary test expects rows 0 and 1 to read back as "C) newton" and "A) Velocity", so
	 * their text, letters and order must stay as they are.
	 */
	public static String[][] subject3 = {
			{"The SI unit of force is the", "C", "joule", "watt", "newton", "pascal"},
			{"Which of these is a vector quantity?", "A", "Velocity", "Speed", "Mass", "Time"},
			{"The acceleration of a body moving with constant velocity is", "B", "constant and positive", "zero", "negative", "infinite"},
			{"Which waves can travel through a vacuum?", "D", "Sound waves", "Water waves", "Waves on a string", "Light waves"}};

	/**
	 * Each row keeps six cells, since the tests read cell 0 as the question and cells 2 and 5 as
	 * options A and D.
	 */
	public static String[][] subject4 = {
			{"Who led the Israelites out of Egypt?", "D", "Abraham", "Joshua", "David", "Moses"},
			{"Who was sold into slavery by his brothers?", "A", "Joseph", "Benjamin", "Reuben", "Judah"},
			{"Where was Jesus born?", "B", "Nazareth", "Bethlehem", "Jerusalem", "Capernaum"},
			{"Who built the ark?", "C", "Abraham", "Moses", "Noah", "Elijah"}};

	/**
	 * Answer letters are upper case, as the summary prints them unchanged before the option.
	 */
	public static String[][] subject5 = {
			{"The arm of government that makes laws is the", "B", "executive", "legislature", "judiciary", "civil service"},
			{"Sharing power between a central government and regional governments is", "A", "federalism", "unitary government", "monarchy", "oligarchy"},
			{"Nigeria became independent in", "C", "1914", "1957", "1960", "1963"},
			{"Government of the people, by the people and for the people is", "D", "autocracy", "aristocracy", "theocracy", "democracy"}};

	/**
	 * Adding rows changes the "length" extra that the subject list passes, which the start test
	 * checks against this array's length.
	 */
	public static String[][] subject6 = {
			{"When demand rises and supply stays the same, price", "A", "rises", "falls", "stays the same", "becomes zero"},
			{"The reward for land as a factor of production is", "C", "wages", "interest", "rent", "profit"},
			{"Money serves as a medium of", "B", "production", "exchange", "taxation", "consumption"},
			{"A market with only one seller is a", "D", "perfect competition", "duopoly", "oligopoly", "monopoly"}};
}
