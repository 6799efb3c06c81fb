/*
 * Manages an SQLite database on Android that ships as a prebuilt asset file. createDataBase copies
 * the asset into the app's database folder the first time. The other methods then read and write
 * three tables: a daily report table keyed by day_id and grouped by month_id, a target table of
 * people grouped by category and ordered by serial number, and a monthly table keyed by rf_month.
 * Writes turn a HashMap of column name to string into ContentValues, and reads build maps or lists
 * of strings from cursor column positions. DB_PATH is static and set in the constructor, and most
 * query methods open their own connection and close it before returning.
 */
package com.zentabex.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Column names of tb_report; the map keys used by getAllContentValues and
	 * getDailyReportFromDatabase are the same literal strings, so renaming a constant alone does
	 * not change the map contract.
	 */
	private static final String ID			= "_id";
	private static final String DAY_ID		= "day_id";
	private static final String MONTH_ID 	= "month_id";
	private static final String QURAN_AYAT 	= "quran_ayat";
	private static final String QURAN_MEMORIZE	= "quran_memorize";
	private static final String HADITH_AYAT 	= "hadith_ayat";
	private static final String HADITH_MEMORIZE	= "hadith_memorize";
	private static final String ISLAMIC_PAGE 	= "islamic_page";
	private static final String OTHER_PAGE		= "other_page";
	private static final String TOTAL_STUDY		= "total_study";
	private static final String TOTAL_CLASS		= "total_class";
	private static final String PRESENT_CLASS	= "present_class";
	private static final String NAMAZ_JAMAAT	= "namaz_jamaat";
	private static final String NAMAZ_KAJJA		= "namaz_kajja";
	private static final String CONTACT_MEMBER	= "contact_member";
	private static final String CONTACT_ASSOCIATE 	= "contact_associate";
	private static final String CONTACT_WORKER	= "contact_worker";
	private static final String CONTACT_SUPPORTER	= "contact_supporter";
	private static final String CONTACT_FRIEND	= "contact_friend";
	private static final String CONTACT_SCHOOL	= "contact_school";
	private static final String CONTACT_TALENT  = "contact_talent";
	private static final String CONTACT_WELLWISHER	= "contact_wellwisher";
	private static final String DAWAH_WORK			= "dawah_work";
	private static final String ORGANIZATIONAL_WORK	= "organizational_work";
	private static final String	NEWSPAPER			= "newspaper";
	private static final String PHYSICAL			= "physical";
	private static final String CRITICISM			= "criticism";
	private static final String KEEPING_REPORT		= "keeping_report";
	
	//T3
	private static final String T3_MONTH_ID			= "rf_month";
	/**
	 * Column names of tb3_et_rf; T3_MONTH_ID is not part of getAllContentValuesForT3, so it is
	 * written only by insertRowForT3 and otherwise serves as the lookup and update key.
	 */
	private static final String T3_QDARSE			= "rf_quran_darse";
	private static final String T3_HDARSE			= "rf_hadith_darse";
	private static final String T3_LNOTE			= "rf_literature_note";
	private static final String T3_CTEACHER			= "rf_teacher_contact";
	private static final String T3_CVIP				= "rf_vip_contact";
	private static final String T3_CSCHOOL			= "rf_school_contact";
	private static final String T3_DPEOPLE			= "rf_dawah_pepole";
	private static final String T3_GPAPER			= "rf_gift_paper";
	private static final String T3_GENGLISH			= "rf_gift_english";
	private static final String T3_GCHATTRASONGBAD	= "rf_gift_chattrasongbad";
	private static final String T3_GPERSPECTIVE		= "rf_gift_perspective";
	private static final String T3_GINTRODUCTION	= "rf_gift_introduction";
	private static final String T3_GROUTINE			= "rf_gift_routin";
	private static final String T3_GSTIKAR			= "rf_gift_stikar";
	private static final String T3_GUPOHAR			= "rf_gift_upohar";
	private static final String T3_IMEMBER			= "rf_increment_member";
	private static final String T3_IASSOCIATE		= "rf_increment_associate";
	private static final String T3_IWORKER			= "rf_increment_worker";
	private static final String T3_ISUPPORTER		= "rf_increment_supporter";
	private static final String T3_IFRIEND			= "rf_increment_friend";
	private static final String T3_IWELLWISHER		= "rf_increment_wellwisher";
	private static final String T3_IMEMBERA			= "rf_increment_memberA";
	private static final String T3_IASSOCIATEA		= "rf_increment_associateA";
	private static final String T3_BAITULMAL		= "rf_baitulmal";
	private static final String T3_STUDENT_WELLFARE	= "rf_student_wellfare";
	private static final String T3_PITCH_JAR		= "rf_pitch_jar";
	private static final String T3_TABLE_BANK		= "rf_table_bank";
	private static final String T3_MUHARRAM			= "rf_muharram";
	private static final String T3_NONMUSLIM		= "rf_nonmuslim";
	private static final String T3_FRIEND_ORG		= "rf_friend_organization";

	/**
	 * Column names of tb2_target, filled from a map by getReadyForInsertOrUpdate and read back by
	 * position in getAllInfoAboutTargetDetails.
	 */
	private static final String KEY_ID						= "_id";
	private static final String KEY_CATEGORY				= "target_category";
	private static final String KEY_SERIALNO 				= "serial_no";
	private static final String KEY_NAME					= "target_name";
	private static final String KEY_BRANCH					= "target_branch";
	private static final String KEY_RESPONSIBILITY			= "target_responsibility";
	private static final String KEY_YEAR					= "target_year";
	private static final String KEY_DEPARTMENT				= "target_department";
	private static final String KEY_INSTITUTE				= "target_institute";
	private static final String KEY_MOBILE					= "target_mobile";
	private static final String KEY_ADDRESS					= "target_address";
	
	/**
	 * Table names used by the ContentValues-based insert and update calls; the raw SQL strings
	 * below spell the same names out literally, so both places must change together.
	 */
	private static final String TBL_NAME		= "tb_report";
	private static final String TBL_TARGET		= "tb2_target";
	private static final String TBL_ET_RF		= "tb3_et_rf";
	// 1. pass the path which your database is current stored
    static String DB_PATH; // the folder of context.getDatabasePath(DB_NAME), set by the constructor

	// 2. Your database name
	public static final String DB_NAME = "personal_report";
	/**
	 * Passed to SQLiteOpenHelper; raising it would make the helper call onUpgrade, which is empty
	 * here, so no schema change would be applied.
	 */
	public static final int DB_VERSION = 1;

	/**
	 * Shared static connection, assigned only by openDataBase and closed only by close(); the
	 * per-method connections below are separate from it.
	 */
	public static SQLiteDatabase db;

    private final Context context;
	
	/**
	 * DB_PATH gets a trailing slash so that DB_PATH + DB_NAME forms the full file path used by
	 * checkDataBase, copyDataBase and openDataBase; because it is static, the last constructed
	 * helper sets it for all code.
	 */
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}
	
	/**
	 * Opening and closing a readable database first makes SQLiteOpenHelper create the database
	 * file, and with it the folder, so the FileOutputStream in copyDataBase has a place to write;
	 * the copy then overwrites that freshly created file. A copy failure is rethrown as an Error
	 * rather than an IOException.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			this.getReadableDatabase().close();
			try {
				copyDataBase();
				Log.d("Rafi ---------", "Copying the database");
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		} else {
			this.getReadableDatabase().close();
		}
	}
	
	/**
	 * Only tests that the file exists, so any file already at that path, including one left by an
	 * earlier partial copy, counts as present and no copy is made.
	 */
	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}
	
	/**
	 * Streams the asset named DB_NAME into the database path in 1024-byte chunks; read returns -1
	 * at the end, which stops the loop. For example, a 2500-byte asset is written as 1024, 1024
	 * and 452 bytes.
	 */
	private void copyDataBase() throws IOException {
		InputStream myInput = context.getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0)
			myOutput.write(buffer, 0, length);

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	
	/**
	 * Opens the file read-write into the static db field; SQLiteDatabase.openDatabase throws an
	 * SQLiteException, a subclass of SQLException, if the file cannot be opened.
	 */
	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Overrides the helper's close to close only the static db, so openDataBase must have run
	 * before this is called; connections from getReadableDatabase or getWritableDatabase are not
	 * affected.
	 */
	@Override
	public void close() {
		db.close();
	}
	
	/**
	 * Left empty because the tables come from the copied asset file, not from a schema created
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * _id is not among the values, so its value is left to the table; every other column comes
	 * from the map.
	 */
	public void insertRow(HashMap<String, String> myMap) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = this.getAllContentValues(myMap);
		db.insert(TBL_NAME, null, values);
		db.close();
	}
	
	/**
	 * The map must carry "_id" to pick the row; all 27 columns from getAllContentValues are
	 * overwritten, so a key missing from the map sets that column to NULL. Returns the number of
	 * rows changed, 0 when no row has that _id.
	 */
	public int updateRow(HashMap<String, String> myMap) {
		// updating row
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = this.getAllContentValues(myMap);
		return database.update(TBL_NAME, values, ID + " = ?", new String[]{myMap.get("_id")});
	}
	
	public ContentValues getAllContentValues(HashMap<String, String> myMap)
	{
		// Each value is read with the same literal as its column name; a missing key yields null,
		// and ContentValues stores it as an explicit NULL rather than skipping the column.
		ContentValues values = new ContentValues();
		values.put(DAY_ID, myMap.get("day_id"));
		values.put(MONTH_ID, myMap.get("month_id"));		
		values.put(QURAN_AYAT, myMap.get("quran_ayat"));		
		values.put(QURAN_MEMORIZE, myMap.get("quran_memorize"));		
		values.put(HADITH_AYAT, myMap.get("hadith_ayat"));
		values.put(HADITH_MEMORIZE, myMap.get("hadith_memorize"));
		values.put(ISLAMIC_PAGE, myMap.get("islamic_page"));		
		values.put(OTHER_PAGE, myMap.get("other_page"));		
		values.put(TOTAL_STUDY, myMap.get("total_study"));		
		values.put(TOTAL_CLASS, myMap.get("total_class"));		
		values.put(PRESENT_CLASS, myMap.get("present_class"));	
		values.put(NAMAZ_JAMAAT, myMap.get("namaz_jamaat"));		
		values.put(NAMAZ_KAJJA, myMap.get("namaz_kajja"));		
		values.put(CONTACT_MEMBER, myMap.get("contact_member"));		
		values.put(CONTACT_ASSOCIATE, myMap.get("contact_associate"));		
		values.put(CONTACT_WORKER, myMap.get("contact_worker"));
		values.put(CONTACT_SUPPORTER, myMap.get("contact_supporter"));		
		values.put(CONTACT_FRIEND, myMap.get("contact_friend"));		
		values.put(CONTACT_SCHOOL, myMap.get("contact_school"));	
		values.put(CONTACT_TALENT, myMap.get("contact_talent"));		
		values.put(CONTACT_WELLWISHER, myMap.get("contact_wellwisher"));		
		values.put(DAWAH_WORK, myMap.get("dawah_work"));
		values.put(ORGANIZATIONAL_WORK, myMap.get("organizational_work"));
		values.put(NEWSPAPER, myMap.get("newspaper"));
		values.put(PHYSICAL, myMap.get("physical"));
		values.put(CRITICISM, myMap.get("criticism"));
		values.put(KEEPING_REPORT, myMap.get("keeping_report"));
		
		return values;
	}
	
	public int getIdFromDayId (String day_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Stays 0 when no row has this day_id; if several rows match, only the first row of the
		// cursor is used.
		int id = 0;
		String selectQuery = "SELECT DISTINCT _id FROM tb_report WHERE day_id = ?"; 
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(day_id)});
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			id = myCursor.getInt(0);
		}
		myCursor.close();
		db.close();
		return id;
	}

	/**
	 * Returns 1 when the keeping_report column holds a non-empty string and 0 otherwise. For
	 * example, a stored "yes" gives 1, while an empty string, a NULL column (getString returns
	 * null) or no row at all gives 0.
	 */
	public int getReportKeepingInfoFromDayId (String day_id)
	{
		int report_keeping = 0;

		SQLiteDatabase db = this.getReadableDatabase();
		String value = "";
		String selectQuery = "SELECT DISTINCT "+KEEPING_REPORT+" FROM tb_report WHERE "+DAY_ID+" = ?";
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(day_id)});
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			value = (myCursor.getString(0));
		}
		myCursor.close();
		db.close();

		if(value != null && !value.equals("")) { report_keeping = 1; }

		return report_keeping;
	}
	
	public HashMap<String, String> getDailyReportFromDatabase (String day_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		HashMap<String, String> myMap = new HashMap<String, String>();
		
		// Values are read by column position from SELECT *, skipping positions 0 to 2, so
		// positions 3 to 27 must match the table's column order. When no row matches, the returned
		// map is empty rather than null.
		String selectQuery = "SELECT * FROM tb_report WHERE day_id=?";
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(day_id)});
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			myMap.put("quran_ayat", myCursor.getString(3));
			myMap.put("quran_memorize", myCursor.getString(4));
			myMap.put("hadith_ayat", myCursor.getString(5));
			myMap.put("hadith_memorize", myCursor.getString(6));
			myMap.put("islamic_page", myCursor.getString(7));
			myMap.put("other_page", myCursor.getString(8));
			myMap.put("total_study", myCursor.getString(9));
			myMap.put("total_class", myCursor.getString(10));
			myMap.put("present_class", myCursor.getString(11));
			myMap.put("namaz_jamaat", myCursor.getString(12));
			myMap.put("namaz_kajja", myCursor.getString(13));
			myMap.put("contact_member", myCursor.getString(14));
			myMap.put("contact_associate", myCursor.getString(15));
			myMap.put("contact_worker", myCursor.getString(16));
			myMap.put("contact_supporter", myCursor.getString(17));
			myMap.put("contact_friend", myCursor.getString(18));
			myMap.put("contact_school", myCursor.getString(19));
			myMap.put("contact_talent", myCursor.getString(20));
			myMap.put("contact_wellwisher", myCursor.getString(21));
			myMap.put("dawah_work", myCursor.getString(22));
			myMap.put("organizational_work", myCursor.getString(23));
			myMap.put("newspaper", myCursor.getString(24));
			myMap.put("physical", myCursor.getString(25));
			myMap.put("criticism", myCursor.getString(26));
			myMap.put("keeping_report", myCursor.getString(27));
		}
		
		myCursor.close();
		db.close();
		
		return myMap;
	}
	
	/**
	 * The column name is concatenated into the SQL, so callers must pass an actual column name of
	 * tb_report. Returns one string per row of that month in cursor order, or an empty list when
	 * moveToFirst finds no row.
	 */
	public ArrayList<String> getEachColumnFromDatabase (String month_id, String column) {
		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<String> data 	= new ArrayList<String>();
		
		String selectQuery = "SELECT " + column + " FROM tb_report WHERE month_id = ?";
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(month_id)});
		if (myCursor.moveToFirst()) {
			do {
				data.add(myCursor.getString(0));
			} while (myCursor.moveToNext());
		}
		myCursor.close();
		db.close();
		
		return data;
	}

	/**
	 * The loop overwrites data on each row, so with several rows for the day the last one wins; ""
	 * is returned when no row matches, and null when the column value is NULL.
	 */
	public String getEachColumnForDayFromDatabase (String day_id, String column) {
		SQLiteDatabase db = this.getReadableDatabase();
		String data = "";

		String selectQuery = "SELECT " + column + " FROM tb_report WHERE day_id = ?";
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(day_id)});
		if (myCursor.moveToFirst()) {
			do {
				data = myCursor.getString(0);
			} while (myCursor.moveToNext());
		}
		myCursor.close();
		db.close();

		return data;
	}

	/**
	 * serial_no*1 makes SQLite compare serials as numbers, so stored serials "1", "10", "2" come
	 * back as 1, 2, 10 instead of text order 1, 10, 2. The column name is concatenated into the
	 * SQL like in getEachColumnFromDatabase.
	 */
	public ArrayList<String> getAllPersonInfoForCategory (String column, String person_category) {
		SQLiteDatabase db = this.getReadableDatabase();

		ArrayList<String> allPersonName = new ArrayList<String>();
		String selectQuery = "SELECT " + column + " FROM tb2_target WHERE target_category = ? ORDER BY serial_no*1 ASC";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(person_category)});
		if(cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				allPersonName.add(cursor.getString(0));
			}
			while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return allPersonName;
	}

	/**
	 * Builds the ten target columns without _id, so the same values serve insertNewTarget, where
	 * the table supplies _id, and updateInfoAboutTargetDetails, where _id is the match key.
	 */
	public ContentValues getReadyForInsertOrUpdate(HashMap<String, String> myMap) {
		ContentValues values = new ContentValues();

		values.put(KEY_CATEGORY, myMap.get("target_category"));
		values.put(KEY_SERIALNO, myMap.get("serial_no"));
		values.put(KEY_NAME, myMap.get("target_name"));
		values.put(KEY_BRANCH, myMap.get("target_branch"));
		values.put(KEY_RESPONSIBILITY, myMap.get("target_responsibility"));
		values.put(KEY_YEAR, myMap.get("target_year"));
		values.put(KEY_DEPARTMENT, myMap.get("target_department"));
		values.put(KEY_INSTITUTE, myMap.get("target_institute"));
		values.put(KEY_MOBILE, myMap.get("target_mobile"));
		values.put(KEY_ADDRESS, myMap.get("target_address"));

		return values;
	}

	public void insertNewTarget(HashMap<String, String> myMap) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = this.getReadyForInsertOrUpdate(myMap);
		db.insert(TBL_TARGET, null, values);
		db.close();
	}

	/**
	 * Returns the _id of the row with this serial in this category, or 0 when none matches; if
	 * several rows match, the loop keeps the last one. The id is read as a string and parsed with
	 * Integer.parseInt.
	 */
	public int findRowIdUsingSerialNumber(String serialNum, String categoryKey) {

		int rowID = 0;

		String selectQuery = "SELECT _id FROM tb2_target WHERE serial_no = ? AND target_category = ?";
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(serialNum), String.valueOf(categoryKey)});
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do { 
				rowID = Integer.parseInt(cursor.getString(0));
			}
			while(cursor.moveToNext());
		}

		cursor.close();
		return rowID;
	}

	/**
	 * The new serial is bound as a parameter, while the row id is written into the statement as a
	 * quoted literal.
	 */
	public void updateSerialNumberRow(int rowID, String updatedSerial) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "UPDATE tb2_target SET serial_no = ? WHERE _id = '" + rowID + "'";
		db.execSQL(selectQuery, new Object[]{String.valueOf(updatedSerial)});
		db.close();
	}

	/**
	 * Removes the single target row with this _id; no other row changes, so later serial numbers
	 * in the category keep their values unless updateSerialNumberRow is called for them.
	 */
	public void deleteTarget(int rowID) {
		SQLiteDatabase database = this.getWritableDatabase();
		String delete = "DELETE FROM tb2_target WHERE _id= '" + rowID + "'";
		database.execSQL(delete);
		database.close();
	}

	/**
	 * Reads positions 1 to 10 of SELECT *, skipping _id at 0, so these positions must match the
	 * target table's column order; an empty map means no row has this id.
	 */
	public HashMap<String, String> getAllInfoAboutTargetDetails (int rowID) {
		SQLiteDatabase db = this.getReadableDatabase();

		HashMap<String, String> myMap = new HashMap<String, String>();

		String selectQuery = "SELECT * FROM tb2_target WHERE _id= '"+rowID+"'";

		Cursor myCursor = db.rawQuery(selectQuery, null);
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			myMap.put("target_category", myCursor.getString(1));
			myMap.put("serial_no", myCursor.getString(2));
			myMap.put("target_name", myCursor.getString(3));
			myMap.put("target_branch", myCursor.getString(4));
			myMap.put("target_responsibility", myCursor.getString(5));
			myMap.put("target_year", myCursor.getString(6));
			myMap.put("target_department", myCursor.getString(7));
			myMap.put("target_institute", myCursor.getString(8));
			myMap.put("target_mobile", myCursor.getString(9));
			myMap.put("target_address", myCursor.getString(10));
		}

		myCursor.close();
		db.close();

		return myMap;

	}

	/**
	 * Like updateRow, this needs "_id" in the map and sets any target column whose key is absent
	 * to NULL; it returns the count of rows changed.
	 */
	public int updateInfoAboutTargetDetails (HashMap<String, String> myMap) {
		// updating row
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = this.getReadyForInsertOrUpdate(myMap);
		return database.update(TBL_TARGET, values, ID + " = ?", new String[]{myMap.get("_id")});
	}
	
	//T3
	public ContentValues getAllContentValuesForT3(HashMap<String, String> myMap)
	{
		// Builds values for all 30 rf_ columns except rf_month; missing keys become NULL just as
		// in getAllContentValues.
		ContentValues values = new ContentValues();
		values.put(T3_QDARSE, myMap.get("rf_quran_darse"));		
		values.put(T3_HDARSE, myMap.get("rf_hadith_darse"));		
		values.put(T3_LNOTE, myMap.get("rf_literature_note"));
		values.put(T3_CTEACHER, myMap.get("rf_teacher_contact"));
		values.put(T3_CVIP, myMap.get("rf_vip_contact"));		
		values.put(T3_CSCHOOL, myMap.get("rf_school_contact"));		
		values.put(T3_DPEOPLE, myMap.get("rf_dawah_pepole"));
		values.put(T3_GPAPER, myMap.get("rf_gift_paper"));
		values.put(T3_GENGLISH, myMap.get("rf_gift_english"));
		values.put(T3_GCHATTRASONGBAD, myMap.get("rf_gift_chattrasongbad"));
		values.put(T3_GPERSPECTIVE, myMap.get("rf_gift_perspective"));
		values.put(T3_GINTRODUCTION, myMap.get("rf_gift_introduction"));
		values.put(T3_GROUTINE, myMap.get("rf_gift_routin"));
		values.put(T3_GSTIKAR, myMap.get("rf_gift_stikar"));
		values.put(T3_GUPOHAR, myMap.get("rf_gift_upohar"));
		values.put(T3_IMEMBER, myMap.get("rf_increment_member"));
		values.put(T3_IMEMBERA, myMap.get("rf_increment_memberA"));
		values.put(T3_IASSOCIATE, myMap.get("rf_increment_associate"));
		values.put(T3_IASSOCIATEA, myMap.get("rf_increment_associateA"));
		values.put(T3_IWORKER, myMap.get("rf_increment_worker"));
		values.put(T3_ISUPPORTER, myMap.get("rf_increment_supporter"));
		values.put(T3_IFRIEND, myMap.get("rf_increment_friend"));
		values.put(T3_IWELLWISHER, myMap.get("rf_increment_wellwisher"));
		values.put(T3_BAITULMAL, myMap.get("rf_baitulmal"));
		values.put(T3_STUDENT_WELLFARE, myMap.get("rf_student_wellfare"));
		values.put(T3_PITCH_JAR, myMap.get("rf_pitch_jar"));
		values.put(T3_TABLE_BANK, myMap.get("rf_table_bank"));
		values.put(T3_MUHARRAM, myMap.get("rf_muharram"));
		values.put(T3_NONMUSLIM, myMap.get("rf_nonmuslim"));
		values.put(T3_FRIEND_ORG, myMap.get("rf_friend_organization"));
		
		return values;
	}
	
	public void insertRowForT3(HashMap<String, String> myMap) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = this.getAllContentValuesForT3(myMap);
		// rf_month is added only here, so a month row gets its key once on insert and keeps it
		// through later updates.
		values.put(T3_MONTH_ID, myMap.get("rf_month"));
		db.insert(TBL_ET_RF, null, values);
		db.close();
	}
	
	public int updateRowForT3(HashMap<String, String> myMap) {
		// updating row
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = this.getAllContentValuesForT3(myMap);
		// Matches on rf_month rather than _id, so every row stored under that month is overwritten
		// with the same values; the return value is how many rows that was.
		return database.update(TBL_ET_RF, values, T3_MONTH_ID + " = ?", new String[]{myMap.get("rf_month")});
	}
	
	public HashMap<String, String> getAllDataFromT3 (String rf_month) {
		SQLiteDatabase db = this.getReadableDatabase();
		HashMap<String, String> myMap = new HashMap<String, String>();
		
		// Reads positions 1 to 30, skipping position 0, and does not return rf_month. The keys at
		// positions 16 to 19 run member, memberA, associate, associateA, unlike the constant
		// declaration order, so they must follow the table's real column order.
		String selectQuery = "SELECT * FROM tb3_et_rf WHERE rf_month=?";
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rf_month)});
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			myMap.put("rf_quran_darse", myCursor.getString(1));
			myMap.put("rf_hadith_darse", myCursor.getString(2));
			myMap.put("rf_literature_note", myCursor.getString(3));
			myMap.put("rf_teacher_contact", myCursor.getString(4));
			myMap.put("rf_vip_contact", myCursor.getString(5));
			myMap.put("rf_school_contact", myCursor.getString(6));
			myMap.put("rf_dawah_pepole", myCursor.getString(7));
			myMap.put("rf_gift_paper", myCursor.getString(8));
			myMap.put("rf_gift_english", myCursor.getString(9));
			myMap.put("rf_gift_chattrasongbad", myCursor.getString(10));
			myMap.put("rf_gift_perspective", myCursor.getString(11));
			myMap.put("rf_gift_introduction", myCursor.getString(12));
			myMap.put("rf_gift_routin", myCursor.getString(13));
			myMap.put("rf_gift_stikar", myCursor.getString(14));
			myMap.put("rf_gift_upohar", myCursor.getString(15));
			myMap.put("rf_increment_member", myCursor.getString(16));
			myMap.put("rf_increment_memberA", myCursor.getString(17));
			myMap.put("rf_increment_associate", myCursor.getString(18));
			myMap.put("rf_increment_associateA", myCursor.getString(19));
			myMap.put("rf_increment_worker", myCursor.getString(20));
			myMap.put("rf_increment_supporter", myCursor.getString(21));
			myMap.put("rf_increment_friend", myCursor.getString(22));
			myMap.put("rf_increment_wellwisher", myCursor.getString(23));
			myMap.put("rf_baitulmal", myCursor.getString(24));
			myMap.put("rf_student_wellfare", myCursor.getString(25));
			myMap.put("rf_pitch_jar", myCursor.getString(26));
			myMap.put("rf_table_bank", myCursor.getString(27));
			myMap.put("rf_muharram", myCursor.getString(28));
			myMap.put("rf_nonmuslim", myCursor.getString(29));
			myMap.put("rf_friend_organization", myCursor.getString(30));
		}
		
		myCursor.close();
		db.close();
		
		return myMap;
	}

	/**
	 * Returns the _id of the row stored for this month, or 0 when the month has no row; only the
	 * first matching row is read.
	 */
	public int checkThisMonthExistOrNot (String month_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		int id = 0;
		String selectQuery = "SELECT DISTINCT _id FROM tb3_et_rf WHERE rf_month = ?"; 
		Cursor myCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(month_id)});
		if (myCursor != null && myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			id = myCursor.getInt(0);
		}
		myCursor.close();
		db.close();
		return id;
	}
	
}
