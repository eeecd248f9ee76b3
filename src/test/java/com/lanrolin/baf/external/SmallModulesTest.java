/*
 * Calls the pinyin suggestion, sequence, template, task-log, holiday-lock and wap-user services
 * through beans looked up by id in the shared TestContext. Each result is checked against sample
 * rows, or read back with plain SQL through TestContext.jdbc(). The helpers params, ids and list
 * build argument tables and the expected ID lists, and results are compared in order. The database
 * is loaded once per run and kept by every test, so any test that inserts rows of its own deletes
 * them again in a finally block.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.lanrolin.baf.calendar.holidayadj.common.valueobj.CalendarHolidayAdjVO;
import com.lanrolin.baf.external.pinyin.bi.IPinyinBI;
import com.lanrolin.baf.external.sequence.bi.ISequenceRuleBI;
import com.lanrolin.baf.external.taskmange.bi.ITaskManageBI;
import com.lanrolin.baf.external.taskmange.test.LogTask;
import com.lanrolin.baf.external.template.bi.IOrganizationTemplateBI;
import com.lanrolin.baf.external.template.bi.ITemplateObjectItemBI;
import com.lanrolin.baf.external.template.bi.IUserTemplateBI;
import com.lanrolin.baf.external.test.bi.ITestBI;
import com.lanrolin.baf.external.test.dao.ITestDAO;
import com.lanrolin.baf.external.test.task.Test_2;
import com.lanrolin.baf.external.wapuser.bi.IWapUserBI;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.baf.template.common.valueobj.TemplateObjectItemVO;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.common.vo.PageVO;

/**
 * pinyin, sequence, template, taskmange, test and wapuser, called as the host calls them.
 */
public class SmallModulesTest {

	/**
	 * Pairs are read as key, value, key, value. An odd count throws
	 * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a null key
	 * or value is refused by Hashtable with a NullPointerException.
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/** the ID column of each suggestion row */
	private static List<Object> ids(List<?> rows) {
		List<Object> ids = new ArrayList<Object>();
		for (Object row : rows) {
			// Every row must be a Map; a row without an ID column adds null, so the comparison
			// still counts it.
			ids.add(((Map<?, ?>) row).get("ID"));
		}
		return ids;
	}

	private static List<Object> list(Object... values) {
		List<Object> l = new ArrayList<Object>();
		for (Object v : values) {
			l.add(v);
		}
		return l;
	}

	private static IPinyinBI pinyin() {
		return TestContext.bean("ext_baf_pinyinBI");
	}

	@Test
	public void suggestionsByKeywordMostUsedFirstAndUseCounts() throws Exception {
		// Two rows match "zs" and the expected order puts SM_P02 first, so the list is compared as
		// ordered, not as a set.
		assertEquals(list("SM_P02", "SM_P01"), ids(pinyin().getSuggestListByKeyword("zs", "user", "BAF_ORG_USER")));
		assertEquals(list("SM_P01"), ids(pinyin().getSuggestListByKeyword("zhangsa", null, null)));
		assertEquals(list("SM_P03"), ids(pinyin().getSuggestListByKeyword("周庄", null, null)));
		// A null keyword gives null, not an empty list.
		assertNull(pinyin().getSuggestListByKeyword(null, "user", null));

		pinyin().updateKeywordCount("SM_P08", 5L);
		assertEquals(5, TestContext.jdbc().queryForInt("select USECOUNT from BAF_PUB_PINYIN where ID = 'SM_P08'"));
		// A null id leaves the count written just before at 5.
		pinyin().updateKeywordCount(null, 7L);
		assertEquals(5, TestContext.jdbc().queryForInt("select USECOUNT from BAF_PUB_PINYIN where ID = 'SM_P08'"));
	}

	@Test
	public void businessSuggestionsByCodeAndProperty() throws Exception {
		assertEquals(list("SM_P04", "SM_P05"), ids(pinyin().getBusinessSuggestList("kd", "SMB01", null)));
		// The third argument narrows the two "kd" matches of SMB01 down to SM_P05 alone.
		assertEquals(list("SM_P05"), ids(pinyin().getBusinessSuggestList("kd", "SMB01", "2")));
		// With no keyword, the code SMB0101 still finds SM_P05.
		assertEquals(list("SM_P05"), ids(pinyin().getBusinessSuggestList(null, "SMB0101", null)));
	}

	// With a user, only the entries of the orgs granted to the user by the data right factor
	@Test
	public void userOrgSuggestionsByDataRight() throws Exception {
		// Without a user, every matching entry comes back, three in this order.
		assertEquals(list("SM_P02", "SM_P01", "SM_P03"), ids(pinyin().getUserOrgSuggestList("z", null, null)));

		// a user granted org SM_O01; the rows of the other groups' tables are taken out again
		TestContext.jdbc().update("insert into BAF_ORG_USER (USERID, LOGINNAME, USERNAME) values ('SM_U09', 'smu09', 'sm')");
		// The factor code SM_ORGF is what the call below names; a code with no factor row
		// (SM_NOFACTOR) gives an empty list.
		TestContext.jdbc().update("insert into BAF_RIG_DATARIGHT_FACTOR (RIGHTFACTORID, RIGHTFACTORCODE) values ('SM_F01', 'SM_ORGF')");
		// Category 'E' rows grant the user the org SM_O01, which leaves SM_P02 out of the result.
		TestContext.jdbc().update("insert into BAF_RIG_DATARIGHT_AUTHORIZE (OBJECTID, OBJECTCATEGORY, RIGHTFACTORID, RIGHTVALUE)"
				+ " values ('SM_U09', 'E', 'SM_F01', 'SM_O01')");
		try {
			assertEquals(list("SM_P01", "SM_P03"), ids(pinyin().getUserOrgSuggestList("z", "SM_U09", "SM_ORGF")));
			assertTrue(pinyin().getUserOrgSuggestList("z", "SM_U09", "SM_NOFACTOR").isEmpty());
		} finally {
			// The rows are deleted in reverse order of insertion, so the user and factor are
			// removed only after the rows that point at them.
			TestContext.jdbc().update("delete from BAF_RIG_DATARIGHT_AUTHORIZE where OBJECTID = 'SM_U09'");
			TestContext.jdbc().update("delete from BAF_RIG_DATARIGHT_FACTOR where RIGHTFACTORID = 'SM_F01'");
			TestContext.jdbc().update("delete from BAF_ORG_USER where USERID = 'SM_U09'");
		}
	}

	// The configured select of the tree alias, matched as alignMatch says
	@Test
	public void dynamicSqlSuggestions() throws Exception {
		UserVO user = new UserVO();
		user.setUserId("SM_U01");
		assertEquals(list("SM_P01", "SM_P02"), ids(pinyin().selectDynamicSQLSuggestionList("zhang", "SM_TREE", user, "user", null)));
		// The last argument 1 keeps only the first of the two matches.
		assertEquals(list("SM_P01"), ids(pinyin().selectDynamicSQLSuggestionList("zhang", "SM_TREE", user, "user", 1)));
		assertEquals(list("SM_P03"), ids(pinyin().selectDynamicSQLSuggestionList("ZZ", "SM_ORGTREE", null, null, 0)));
		// "left" alignment matches "shan" against one entry only, while "all" below matches "ang"
		// anywhere in the spelling.
		assertEquals(list("SM_P02"), ids(pinyin().selectDySQLSuggestByAlign("left", "shan", "SM_TREE", user, "user", null)));
		assertEquals(list("SM_P01", "SM_P02"), ids(pinyin().selectDySQLSuggestByAlign("all", "ang", "SM_TREE", user, "user", null)));
		// A null alignment, an unknown alias and an empty alias each give an empty list, not null.
		assertTrue(pinyin().selectDySQLSuggestByAlign(null, "shan", "SM_TREE", user, "user", null).isEmpty());
		assertTrue(pinyin().selectDynamicSQLSuggestionList("zhang", "SM_NOTREE", user, "user", null).isEmpty());
		assertTrue(pinyin().selectDynamicSQLSuggestionList("zhang", "", user, "user", null).isEmpty());
	}

	@Test
	public void customSuggestionsOfATreeAlias() throws Exception {
		// The order is SM_P07 before SM_P06, and a limit of 1 keeps SM_P07.
		assertEquals(list("SM_P07", "SM_P06"), ids(pinyin().pinyinDIYSuggestionList("kd", "SM_DIY", null, null, null)));
		assertEquals(list("SM_P07"), ids(pinyin().pinyinDIYSuggestionList("k", "SM_DIY", null, null, 1)));
		assertTrue(pinyin().pinyinDIYSuggestionList("kd", null, null, null, null).isEmpty());
	}

	@Test
	public void sequenceNumbersCountOnPerCall() throws Exception {
		ISequenceRuleBI bi = TestContext.bean("ext_baf_sequenceRuleBI");
		// The rule's date part is today's date in yyyyMMdd, so the expected value is built from
		// the clock at the moment the test runs.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Both methods draw on the same counter of SM_ORDER: the first call gives 00001 and the
		// second gives 00002, even with a null map.
		assertEquals("ORD-" + today + "-00001", bi.trans_getSequence("SM_ORDER", new HashMap<Object, Object>()));
		assertEquals("ORD-" + today + "-00002", bi.new_trans_getSequence("SM_ORDER", null));
		// An unknown rule code gives an empty string, not null or an exception.
		assertEquals("", bi.trans_getSequence("SM_NORULE", new HashMap<Object, Object>()));
	}

	@Test
	public void sequenceItemsOfEveryType() throws Exception {
		ISequenceRuleBI bi = TestContext.bean("ext_baf_sequenceRuleBI");
		Date now = new Date();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("dept", "D01");
		// The expected value is "D01" taken from the map by key "dept", then "/|", then the date
		// in the formats yy, yyyy, yyyyMM, yyMM and yyMMdd with dots between the last four, then
		// ".100".
		String expected = "D01/|" + new SimpleDateFormat("yy").format(now) + new SimpleDateFormat("yyyy").format(now) + "."
				+ new SimpleDateFormat("yyyyMM").format(now) + "." + new SimpleDateFormat("yyMM").format(now) + "."
				+ new SimpleDateFormat("yyMMdd").format(now) + ".100";
		assertEquals(expected, bi.trans_getSequence("SM_ALL", map));
	}

	@Test
	public void organizationTemplates() throws Exception {
		IOrganizationTemplateBI bi = TestContext.bean("ext_baf_organizationTemplateBI");
		assertEquals("营业厅模板", bi.selectByPrimaryKey(params("orgtemplateid", "SM_OT01")).get("selectByPrimaryKey").getOrgTemplateName());
		// A blank id and an unknown id both give null in place of the result table.
		assertNull(bi.selectByPrimaryKey(params("orgtemplateid", " ")));
		assertNull(bi.selectByPrimaryKey(params("orgtemplateid", "SM_NONE")));

		// An empty example VO and a missing "orgTemplate" key both return all three templates.
		assertEquals(3, bi.selectByMulti(params("orgTemplate", new OrganizationTemplateVO())).get("selectByMulti").size());
		assertEquals(3, bi.selectByMulti(params()).get("selectByMulti").size());
		OrganizationTemplateVO example = new OrganizationTemplateVO();
		example.setOrgTemplateName("公司");
		List<OrganizationTemplateVO> found = bi.selectByMulti(params("orgTemplate", example)).get("selectByMulti");
		assertEquals("SM_OT02", found.get(0).getOrgTemplateId());
		assertEquals(1, found.size());

		// Page 2 of size 2 over 3 rows: the page count is ceil(3/2) = 2, and the page holds only
		// the third row, SMT03.
		PageVO page = bi.selectForPage(params("orgTemplate", new OrganizationTemplateVO(), "pageNum", 2, "pageSize", 2)).get("selectForPage");
		assertEquals(3, page.getTotalRecord());
		assertEquals(2, page.getPageCount());
		assertEquals("SMT03", ((OrganizationTemplateVO) page.getList().get(0)).getOrgTemplateCode());
		assertEquals(1, page.getList().size());

		// The answer is the string "true" or "false", not a Boolean.
		assertEquals("true", bi.isExistTemplateCode(params("orgTemplateCode", "SMT01")).get("isExistTemplateCode"));
		assertEquals("false", bi.isExistTemplateCode(params("orgTemplateCode", "SMT99")).get("isExistTemplateCode"));
	}

	// User templates, and the paging rules: page number clamped, a given total count kept, page size and number required
	@Test
	public void userTemplatesAndPaging() throws Exception {
		IUserTemplateBI bi = TestContext.bean("ext_baf_userTemplateBI");
		assertEquals("SMU01", bi.selectByPrimaryKey(params("usertemplateid", "SM_UT01")).get("selectByPrimaryKey").getUserTemplateCode());
		assertNull(bi.selectByPrimaryKey(params("usertemplateid", "")));
		assertEquals(3, bi.selectByMulti(params("userTemplate", new UserTemplateVO())).get("selectByMulti").size());
		assertEquals("true", bi.isExistTemplateCode(params("userTemplateCode", "SMU02")).get("isExistTemplateCode"));
		// With no code given, the answer is "false".
		assertEquals("false", bi.isExistTemplateCode(params()).get("isExistTemplateCode"));

		// Page 9 is past the end: 3 rows at size 2 make 2 pages, so the page number is clamped to
		// 2, which holds SM_UT03.
		PageVO last = bi.selectForPage(params("userTemplate", new UserTemplateVO(), "pageNum", 9, "pageSize", 2)).get("selectForPage");
		assertEquals(2, last.getPageNum());
		assertEquals("SM_UT03", ((UserTemplateVO) last.getList().get(0)).getUserTemplateId());
		// A given totalCount of 10 is kept over the 3 real rows, giving 10/2 = 5 pages, and page 0
		// is raised to 1.
		PageVO first = bi.selectForPage(params("userTemplate", new UserTemplateVO(), "pageNum", 0, "pageSize", 2, "totalCount", 10))
				.get("selectForPage");
		assertEquals(1, first.getPageNum());
		assertEquals(5, first.getPageCount());
		assertEquals(2, first.getList().size());
		UserTemplateVO none = new UserTemplateVO();
		none.setUserTemplateCode("SMU99");
		// With no matching row, the total is 0 and the page is still 1, with an empty list.
		PageVO empty = bi.selectForPage(params("userTemplate", none, "pageNum", 1, "pageSize", 2)).get("selectForPage");
		assertEquals(0, empty.getTotalRecord());
		assertEquals(1, empty.getPageNum());
		assertTrue(empty.getList().isEmpty());
		try {
			// Without pageSize the call must throw; reaching fail means it did not.
			bi.selectForPage(params("userTemplate", none, "pageNum", 1));
			fail("pageSize is required");
		} catch (Exception expected) {
		}
	}

	@Test
	public void templateItemsInSortOrder() throws Exception {
		ITemplateObjectItemBI bi = TestContext.bean("ext_baf_templateObjectItemBI");
		TemplateObjectItemVO example = new TemplateObjectItemVO();
		example.setTemplateId("SM_OT01");
		List<TemplateObjectItemVO> items = bi.selectByMulti(params("templateObjectItem", example)).get("selectByMulti");
		// SM_OT01 has two items, and "address" comes before "phone" in sort order.
		assertEquals(2, items.size());
		assertEquals("address", items.get(0).getItemCode());
		assertEquals("phone", items.get(1).getItemCode());
	}

	private static int taskLogs(String taskId, String address) {
		return TestContext.jdbc().queryForInt("select count(*) from BAF_TASK_EVENTLOG where TASKID = ? and NODEADDRESS = ?", taskId, address);
	}

	// The BI, and LogTask as the scheduler runs it; no task id is logged as "business"
	@Test
	public void taskEventsAreLogged() throws Exception {
		ITaskManageBI bi = TestContext.bean("ext_baf_taskmanageBI");
		// The BI answers "succ" once the row is written.
		assertEquals("succ", bi.addLog("SM_T001", "写日志", "detail", "10.0.0.5"));
		assertEquals(1, taskLogs("SM_T001", "10.0.0.5"));
		bi.addLog(null, "写日志", "detail", "10.0.0.6");
		bi.addLog("", "写日志", "detail", "10.0.0.6");
		assertEquals(2, taskLogs("business", "10.0.0.6"));

		LogTask task = new LogTask();
		task.setTaskID("SM_T002");
		// The address to log is read from the task's parameter table under "address".
		task.setHtab(params("address", "10.0.0.7"));
		task.execute();
		assertEquals(1, taskLogs("SM_T002", "10.0.0.7"));
	}

	private static String holiday(String id) {
		// The date and the holiday flag are joined into one string, so one comparison checks both.
		return TestContext.jdbc().queryForObject("select ADJDATE || ISHOLIDAY from BAF_CALENDAR_HOLIDAYADJ where ID = ?", String.class, id);
	}

	// The BI, Test_2 as the scheduler runs it, and the DAO writing the VO it is given
	@Test
	public void holidayRowIsLockedAndWrittenBack() throws Exception {
		ITestBI bi = TestContext.bean("ext_baf_testBI");
		bi.new_trans_updateVO("SM_H01");
		assertEquals("20250405Y", holiday("SM_H01"));
		// Test_2 takes no id from the test; the row it writes is checked under id "22".
		new Test_2().execute();
		assertEquals("20250101Y", holiday("22"));

		ITestDAO dao = TestContext.bean("ext_baf_testDAO");
		// The locked row comes back as a VO; changing it and passing it to updateVO writes the
		// flag back, and the date is unchanged.
		CalendarHolidayAdjVO vo = dao.lockTable("SM_H01");
		vo.setIsHoliday("N");
		dao.updateVO(vo);
		assertEquals("20250405N", holiday("SM_H01"));
	}

	// Delete counts every user of the login name
	@Test
	public void wapUsersAreAddedAndDeleted() throws Exception {
		IWapUserBI bi = TestContext.bean("ext_baf_wapUserBI");
		// trans_add returns the number of rows inserted, and the name and password are stored as
		// given.
		assertEquals(1, bi.trans_add("smwap01", "张三", "123456"));
		assertEquals("张三123456", TestContext.jdbc().queryForObject(
				"select USERNAME || PASSWORD from BAF_ORG_USER where LOGINNAME = 'smwap01'", String.class));
		assertEquals(1, bi.trans_delete("smwap01"));
		// Deleting again finds no row and returns 0.
		assertEquals(0, bi.trans_delete("smwap01"));

		// Adding the same login name twice makes two rows, and one delete removes both.
		bi.trans_add("smwap02", "李四", "1");
		bi.trans_add("smwap02", "李四", "2");
		assertEquals(2, bi.trans_delete("smwap02"));
	}
}
