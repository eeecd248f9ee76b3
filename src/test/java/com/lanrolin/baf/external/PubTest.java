/*
 * Exercises the external log, common, time and tree-code services against seeded rows, each
 * service fetched by bean name from TestContext. Calls pass a Hashtable of named arguments, or
 * plain arguments where an overload exists. Each Hashtable call returns a Hashtable holding its
 * result under the method's own name, so every assertion reads that key. Tests share nothing but
 * the database, whose seeded log ids and tree codes the expected values depend on.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

import com.lanrolin.baf.external.log.bi.ILogBI;
import com.lanrolin.baf.external.pub.common.bi.ICommonBI;
import com.lanrolin.baf.external.pub.time.bi.ITimeBI;
import com.lanrolin.baf.external.pub.treecode.bi.ITreeCodeBI;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.log.common.valueobj.LogVO;
import com.lanrolin.common.vo.PageVO;

/**
 * log, pub/common, pub/time and pub/treecode, called as the host calls them.
 */
public class PubTest {

	/**
	 * Pairs alternate key then value. An odd count throws ArrayIndexOutOfBoundsException on the
	 * missing value, and Hashtable.put throws NullPointerException on a null key or value, so an
	 * absent argument is left out rather than passed as null.
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/**
	 * Filters logs by level only; pageNum and pageSize go in as boxed Integers.
	 */
	private PageVO logPage(String level, int pageNum, int pageSize) throws BIException {
		LogVO log = new LogVO();
		log.setLogLevel(level);
		ILogBI bi = TestContext.bean("ext_baf_logBI");
		return bi.queryLogByConditions(params("log", log, "pageNum", pageNum, "pageSize", pageSize))
				.get("queryLogByConditions");
	}

	@Test
	public void logsArePagedByCondition() throws Exception {
		// Three PUBERR rows at two per page give ceil(3 / 2) = 2 pages. The first page holds
		// PUB_L03 before PUB_L02, so these rows come back with later ids first.
		PageVO page = logPage("PUBERR", 1, 2);
		assertEquals(3, page.getTotalRecord());
		assertEquals(2, page.getPageCount());
		List<LogVO> rows = page.getList();
		assertEquals("PUB_L03", rows.get(0).getLogId());
		assertEquals("PUB_L02", rows.get(1).getLogId());
	}

	@Test
	public void logPageNumberIsClampedAndCountIsCeiling() throws Exception {
		// Page 9 of a two-page result is clamped to page 2, which holds the one remaining row,
		// PUB_L01.
		PageVO last = logPage("PUBERR", 9, 2);
		assertEquals(2, last.getPageNum());
		assertEquals(1, last.getList().size());
		assertEquals("PUB_L01", ((LogVO) last.getList().get(0)).getLogId());
		// Page 0 is accepted, and three rows at three per page give ceil(3 / 3) = 1 page.
		assertEquals(1, logPage("PUBERR", 0, 3).getPageCount());

		// No matching rows still yields page 1 with an empty list, not page 0 or null.
		PageVO none = logPage("NOSUCHLEVEL", 1, 10);
		assertEquals(0, none.getTotalRecord());
		assertEquals(1, none.getPageNum());
		assertTrue(none.getList().isEmpty());
	}

	@Test
	public void logPagingWithoutPageNumFails() {
		ILogBI bi = TestContext.bean("ext_baf_logBI");
		try {
			// pageNum is required: leaving it out raises BIException instead of defaulting to a
			// page.
			bi.queryLogByConditions(params("log", new LogVO(), "pageSize", 10));
			fail();
		} catch (BIException expected) {
		}
	}

	@Test
	public void codesOfEachKind() throws Exception {
		ICommonBI bi = TestContext.bean("ext_baf_commonBI");
		// Kind "3" spells the Chinese characters in upper-case letters and passes the Latin tail
		// through unchanged.
		assertEquals("ZHONGGUOabc", bi.getCode("3", "中国abc"));
		String first = bi.getCode("4", "");
		assertTrue(first, first.matches("\\d{7}"));
		String unpadded = bi.getCode("5", "");
		// Kinds "4" and "5" draw from one sequence: the unpadded value is the seven-digit value
		// plus one, so "0001234" would be followed by "1235".
		assertEquals(Long.parseLong(first) + 1, Long.parseLong(unpadded));
		assertFalse(unpadded.startsWith("0"));
		// Kind "1" through the Hashtable overload yields 26 digits; kind "9" yields 32 upper-case
		// hexadecimal characters.
		String serial = (String) bi.getCode(params("type", "1", "content", "")).get("getCode");
		assertTrue(serial, serial.matches("\\d{26}"));
		assertTrue(bi.getCode("9", "x").matches("[0-9A-F]{32}"));
	}

	@Test
	public void serialNumbersIncrease() throws Exception {
		ICommonBI bi = TestContext.bean("ext_baf_commonBI");
		Long a = bi.getSerial("ORG");
		// Each getSerial call for the same name is one above the last; an empty name yields null
		// rather than a number.
		assertEquals(a + 1, bi.getSerial("ORG").longValue());
		assertNull(bi.getSerial(""));
	}

	@Test
	public void checkCodeFindsTakenValues() throws Exception {
		ICommonBI bi = TestContext.bean("ext_baf_commonBI");
		// checkCode is true only when the column holds the value. Leaving the value out, or
		// passing a null table name, yields false rather than an error.
		assertTrue(bi.checkCode("BAF_SYS_LOG", "LOGID", "PUB_L01").get("checkCode"));
		assertFalse(bi.checkCode("BAF_SYS_LOG", "LOGID", "PUB_NONE").get("checkCode"));
		assertFalse(bi.checkCode(params("tableName", "BAF_SYS_LOG", "codeField", "LOGID")).get("checkCode"));
		assertFalse(bi.checkCode(null, "LOGID", "PUB_L01").get("checkCode"));
	}

	@Test
	public void currentTime() throws Exception {
		ITimeBI bi = TestContext.bean("ext_baf_timeBI");
		long before = System.currentTimeMillis();
		Timestamp now = bi.getDatabaseCurrentTime(new Hashtable<String, Object>()).get("getDatabaseCurrentTime");
		// The bounds hold only if the database clock agrees with this JVM's clock across the call.
		assertTrue(now.getTime() >= before && now.getTime() <= System.currentTimeMillis());
	}

	private String maxTreeCode(String pre) throws BIException {
		ITreeCodeBI bi = TestContext.bean("ext_baf_treeCodeBI");
		return bi.getMaxTreeCode(params("table", "PUB_TREE", "field", "TREECODE", "preTreeCode", pre))
				.get("getMaxTreeCode");
	}

	@Test
	public void nextChildTreeCode() throws Exception {
		// A child code is the parent code plus a four-digit segment: 9901 yields 99010008, and
		// 9902 yields 99020001, its first child.
		assertEquals("99010008", maxTreeCode("9901"));
		assertEquals("99020001", maxTreeCode("9902"));
		// An empty table name yields an empty string, not an error.
		assertEquals("", ((ITreeCodeBI) TestContext.bean("ext_baf_treeCodeBI"))
				.getMaxTreeCode(params("table", "", "field", "TREECODE")).get("getMaxTreeCode"));
		try {
			// A segment after 9999 would need five digits, so the call raises BIException.
			maxTreeCode("9903");
			fail("9999 has no successor of four digits");
		} catch (BIException expected) {
		}
	}
}
