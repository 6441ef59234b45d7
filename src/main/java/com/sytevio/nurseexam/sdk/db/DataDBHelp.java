/*
 * Stores exam data in the local "NURSE_EXAM_DB" database through afinal's FinalDb ORM. Each add
 * method copies fields from a parsed server model into a table entity and saves one row per
 * element. The generic methods read, update, delete or clear rows by entity class. Every public
 * method except isEmptyForTable first calls initDataBaseTestDBHelp, so no separate setup call is
 * needed. Where conditions are needed, they are built as the text field="value", with the value
 * escaped by escapeValue.
 */
package com.sytevio.nurseexam.sdk.db;

import android.content.Context;

import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.sdk.models.SecondListStars;
import com.sytevio.nurseexam.sdk.models.SecondaryLIst;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecFightExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 用来进行数据库的操作：对表的添加、删除、修改、查询功能；
 */
public class DataDBHelp {
	
	/**
	 * Shared by every method and null until initDataBaseTestDBHelp has run; it is reassigned with
	 * the result of FinalDb.create on each call.
	 */
	private static FinalDb db;
	
	/**
	 * 初始化数据库
	 * @param context
	 */
	public static void initDataBaseTestDBHelp(Context context){
		db = FinalDb.create(context, "NURSE_EXAM_DB", true);
		System.out.println("--------->数据库创建成功");
	}
	
	/**
	 * 添加首页数据库对象
	 * @param context
	 * @param list
	 */
	public static void addIndexDb(Context context,List<Mainpager> list){
		// When list is null nothing is saved and nothing is printed; an empty list saves nothing
		// but still prints the success line.
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				IndexDb indexDb = new IndexDb();
				indexDb.setD_id(list.get(i).get_id());
				indexDb.setD_image(list.get(i).getModulelogo());
				indexDb.setD_name(list.get(i).getModulename());
				indexDb.setD_tag(list.get(i).getmFlag());
				indexDb.setD_para(list.get(i).getMdpara());
				indexDb.setLoc_png(list.get(i).getLoc_png());
				
				
				// Rows are saved one at a time, and this method does not check for existing rows,
				// so passing the same list twice stores each item twice unless the table itself
				// prevents it.
				db.save(indexDb);
			}
			System.out.println("------------首页数据保存成功");
		}
	}
	/**
	 * 添加【模拟考试】二级数据库对象
	 * @param context
	 * @param list
	 */
	public static void addSecSimulationDB(Context context,List<SecondListStars> list){
		// Does the same field mapping as addSecExamDB and addSecFightExamDB; only the target table
		// differs, and only this one prints a log line.
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				SecSimulationDB simulationDB = new SecSimulationDB();
				simulationDB.setT_fre(list.get(i).getmPre());
				simulationDB.setT_id(list.get(i).getmId());
				simulationDB.setT_pri(list.get(i).getmPrice());
				simulationDB.setT_sco(list.get(i).getTotalScore());
				simulationDB.setT_time(list.get(i).getmTime());
				simulationDB.setT_tit_1(list.get(i).getmTitle1());
				simulationDB.setT_tit_2(list.get(i).getmTitle2());
				simulationDB.setT_type(list.get(i).getmType());
				simulationDB.setT_upd(list.get(i).getmTupd());
				// SecondListStars has no state value, so every newly stored item starts with state
				// 0.
				simulationDB.setState(0);
				
				db.save(simulationDB);
			}
			System.out.println("------>模拟考试二级数据存入成功");
		}
	}
	
	/**
	 * 添加【模拟考试】列表(SecondQuestionsBank21)数据库对象
	 * @param context
	 * @param list
	 */
	public static void addSecExamDB(Context context,List<SecondListStars> list){
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				SecExamDB examDB = new SecExamDB();
				examDB.setT_fre(list.get(i).getmPre());
				examDB.setT_id(list.get(i).getmId());
				examDB.setT_pri(list.get(i).getmPrice());
				examDB.setT_sco(list.get(i).getTotalScore());
				examDB.setT_time(list.get(i).getmTime());
				examDB.setT_tit_1(list.get(i).getmTitle1());
				examDB.setT_tit_2(list.get(i).getmTitle2());
				examDB.setT_type(list.get(i).getmType());
				examDB.setT_upd(list.get(i).getmTupd());
				examDB.setState(0);
				
				db.save(examDB);
			}
		}
	}
	
	/**
	 * 添加【历年真题】列表(SecondQuestionsFightExam)数据库对象
	 * @param context
	 * @param list
	 */
	public static void addSecFightExamDB(Context context,List<SecondListStars> list){
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				SecFightExamDB fightExamDB = new SecFightExamDB();
				fightExamDB.setT_fre(list.get(i).getmPre());
				fightExamDB.setT_id(list.get(i).getmId());
				fightExamDB.setT_pri(list.get(i).getmPrice());
				fightExamDB.setT_sco(list.get(i).getTotalScore());
				fightExamDB.setT_time(list.get(i).getmTime());
				fightExamDB.setT_tit_1(list.get(i).getmTitle1());
				fightExamDB.setT_tit_2(list.get(i).getmTitle2());
				fightExamDB.setT_type(list.get(i).getmType());
				fightExamDB.setT_upd(list.get(i).getmTupd());
				fightExamDB.setState(0);
				
				db.save(fightExamDB);
			}
		}
	}
	
	
	/**
	 * 读取指定表下的所有数据；
	 * @param context
	 * @param cls
	 * @return 表中的所有数据，查询结果为null时返回null
	 */
	public static <T> ArrayList<T> readAllData(Context context,Class<T> cls){
		initDataBaseTestDBHelp(context);
		// The result is cast to ArrayList, so callers receive null only when findAll yields null;
		// an empty table can still come back as an empty list, and isEmptyForTable treats both as
		// empty.
		ArrayList<T> list = (ArrayList<T>) db.findAll(cls);
		if(list==null){
			return null;
		}else {
			System.out.println("------------------读取所有数据成功--");
			return list;
		}
	}
	
	/**
	 * 添加排名数据库对象
	 * @param context
	 * @param rankDB
	 */
	public static void addRankDB(Context context,RankDB rankDB){
		initDataBaseTestDBHelp(context);
		if(rankDB!=null){
				// Only date, t_id, score, t_sco, title and title2 are copied into a fresh RankDB,
				// so any other value on the argument is not stored.
				RankDB rankDB2 = new RankDB();
				rankDB2.setDate(rankDB.getDate());
				rankDB2.setT_id(rankDB.getT_id());
				rankDB2.setScore(rankDB.getScore());
				rankDB2.setT_sco(rankDB.getT_sco());
				rankDB2.setTitle(rankDB.getTitle());
				rankDB2.setTitle2(rankDB.getTitle2());
				db.save(rankDB2);
			System.out.println("-----------------排名数据保存成功！");
		}
	}
	
	/**
	 * 添加二级三级数据库对象
	 * @param context
	 * @param list
	 */
	public static void addSecThirDb(Context context,List<SecondaryLIst> list){
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				SecThirBankDB bankDB = new SecThirBankDB();
				bankDB.setD_f_id(list.get(i).getD_f_id());
				bankDB.setD_s_id(list.get(i).getD_s_id());
				bankDB.setD_name(list.get(i).getD_name());
				bankDB.setVersion(list.get(i).getVersion());
				// Unlike the simulation and exam tables, state and questionupdate come from the
				// source item instead of being forced to 0.
				bankDB.setState(list.get(i).getState());
				bankDB.setQuestionupdate(list.get(i).getQuestionupdate());
				
				db.save(bankDB);
			}
			System.out.println("------------二级三级数据保存成功");
		}
	}
	
	/**
	 * 添加数据库DataBaseTestDB对象
	 * @param context
	 * @param list
	 */
	public static void addDataBaseTest(Context context,List<TestQuestions> list){
		initDataBaseTestDBHelp(context);
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
				// title_id receives the question's own id, while t_id receives the id of the paper
				// the question belongs to.
				dataBaseTestDB.setTitle_id(list.get(i).getmId());
				dataBaseTestDB.setT_id(list.get(i).getmTestPaper_id());
				dataBaseTestDB.setTest_type(list.get(i).getmType());
				dataBaseTestDB.setTest_subject(list.get(i).getmTitle());
				dataBaseTestDB.setAnswerA(list.get(i).getAnswerA());
				dataBaseTestDB.setAnswerB(list.get(i).getAnswerB());
				dataBaseTestDB.setAnswerC(list.get(i).getAnswerC());
				dataBaseTestDB.setAnswerD(list.get(i).getAnswerD());
				dataBaseTestDB.setAnswerE(list.get(i).getAnswerE());
				dataBaseTestDB.setAnswerF(list.get(i).getAnswerF());
				dataBaseTestDB.setQanswer(list.get(i).getmAnswer());
				dataBaseTestDB.setSigscore(list.get(i).getmScore());
				dataBaseTestDB.setAnalysis(list.get(i).getmAnalysis());
				dataBaseTestDB.setMclassify(list.get(i).getmClassify());
				dataBaseTestDB.setMclassify_id(list.get(i).getmClassify_id());
				dataBaseTestDB.setMuri(list.get(i).getmUri());
				dataBaseTestDB.setMdif(list.get(i).getmDifficulty());
				
				dataBaseTestDB.setTesttext(list.get(i).getTesttext());

				// Every new row starts with empty progress: not done, empty answer, not marked
				// wrong, empty note, not noted, not a favourite, zero time and zero attempts; the
				// matching values on TestQuestions are not read.
				dataBaseTestDB.setDoflag(0);
				dataBaseTestDB.setManswer("");
				dataBaseTestDB.setIswrongflag(0);
				dataBaseTestDB.setMynote("");
				dataBaseTestDB.setIsnoteflag(0);
				dataBaseTestDB.setIsfavoriteflag(0);
				dataBaseTestDB.setSigtime(0);
				dataBaseTestDB.setDonenum(0);


				db.save(dataBaseTestDB);
			}
			System.out.println("--------->下载试题成功");
		}
	}
	
	/**
	 * 根据字段值读取表中数据，没有数据时返回null
	 */
	public static <T> ArrayList<T> searchByTAllData(Context context,Class<T> cls,Object field,Object value){
		initDataBaseTestDBHelp(context);
		// Example: field "t_id" and value 5 give the condition t_id="5", and the value a"b gives
		// t_id="a""b". The field name is inserted as given. Unlike readAllData, an empty result is
		// turned into null.
		List<T> dataBaseTestDB = db.findAllByWhere(cls, field+"=\""+escapeValue(value)+"\"");
		if(dataBaseTestDB.isEmpty()){
			return null;
		}else {
			System.out.println("------------------读取某表下的字段数据成功");
			return (ArrayList<T>) dataBaseTestDB;
		}
	}
	/**
	 * 按条件更新对象
	 */
	public static <T> void updateByTAllData(Context context,T t,Object field,Object value){
		initDataBaseTestDBHelp(context);
		// All rows matching the condition are overwritten with the values held by t; the condition
		// is built the same way as in searchByTAllData.
		db.update(t, field+"=\""+escapeValue(value)+"\"");
		System.out.println("------------------更新字段成功");
	}
	
	/**
	 * 根据条件删除数据表内容；
	 * @param cls
	 * @param field 字段名
	 * @param value 字段值
	 */
	public static <T> void deletByWhere(Context context,Class<T> cls,Object field,Object value) {
		initDataBaseTestDBHelp(context);
		// Deletes every row of the table for cls where the column equals the escaped value.
		db.deleteByWhere(cls, field+"=\""+escapeValue(value)+"\"");
		System.out.println("根据条件删除数据成功");
	}
	
	/**
	 * 转义条件值中的双引号，防止拼接的条件语句被篡改
	 */
	private static String escapeValue(Object value){
		// Doubling a quote keeps it inside the quoted literal; String.valueOf turns null into the
		// text "null", so a null value matches that text, not a missing value.
		return String.valueOf(value).replace("\"", "\"\"");
	}
	
	/**
	 * 添加计时器数据；
	 * @param context
	 * @param test
	 */
	public static void addNumTime(Context context,EmulateTest test){
		// Only elapse, fragenummer and testId are copied into a new EmulateTest before it is
		// saved.
		initDataBaseTestDBHelp(context);
		if(test!=null){
			EmulateTest test2 = new EmulateTest();
			test2.setElapse(test.getElapse());
			test2.setFragenummer(test.getFragenummer());
			test2.setTestId(test.getTestId());
			db.save(test2);
		}
	}
	
	
	/**
	 * 清除表数据；
	 * @param context
	 * @param cls
	 */
	public static <T> void clearTableData(Context context,Class<T> cls){
		initDataBaseTestDBHelp(context);
		// Removes every row of the table mapped to cls, while the table itself remains.
		db.deleteAll(cls);
		System.out.println("--------------清除表中数据成功！");
	}
	/**
	 * 判断表是否为空；
	 * @param context
	 * @param cls
	 * @return
	 */
	public static <T> boolean isEmptyForTable(Context context,Class<T> cls){
		 // Initialisation happens inside readAllData; a null result and an empty list both count
		 // as an empty table.
		 List<T> list = DataDBHelp.readAllData(context, cls);
		 if(list!=null && !list.isEmpty()){
			 return false;
		 }else {
			return true;
		}
	}
}
