/*
 * Calls the business, bureau, orgBus and orgBlock service beans through the interfaces a host
 * uses, and checks the results against rows whose ids start with BB_. Many methods come in two
 * forms: one takes a Hashtable of named arguments and returns a Hashtable keyed by a result name,
 * and the other takes plain arguments. The tests call both forms. The cache tests put entries into
 * the static maps of Constant and remove them in finally blocks, so the entries do not reach other
 * tests. The block tests write and delete through transactional calls, then read the tables
 * directly through TestContext's JDBC template.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.external.bureau.bi.IBureauBI;
import com.lanrolin.baf.external.business.bi.IBusinessBI;
import com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI;
import com.lanrolin.baf.external.orgBus.bi.IOrgBusBI;
import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;
import com.lanrolin.common.util.Constant;

/**
 * business, bureau, orgBus and orgBlock, called as the host calls them. Rows: testdata/busbur.sql.
 */
public class BusinessBureauTest {

	/**
	 * These are instance fields, so the four beans are looked up again for each test method,
	 * because JUnit 4 creates a new instance for every test.
	 */
	private final IBusinessBI business = TestContext.bean("ext_baf_businessBI");
	private final IBureauBI bureau = TestContext.bean("ext_baf_bureauBI");
	private final IOrgBusBI orgBus = TestContext.bean("ext_baf_orgBusBI");
	private final IOrgBlockBI block = TestContext.bean("ext_baf_orgBlockBI");

	/**
	 * Builds the named-argument table from alternating key and value pairs: params("a", 1, "b", 2)
	 * gives a=1 and b=2. An odd count throws ArrayIndexOutOfBoundsException. A null value throws
	 * NullPointerException, because Hashtable rejects null values, so an empty filter is passed as
	 * "".
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/** the ids of the rows, keeping only this module's (BB_) rows */
	private static String ids(List<?> rows) {
		List<String> ids = new ArrayList<String>();
		for (Object o : rows) {
			// Chooses the id getter by the row's class, tested in this order. A BlockVO gives its
			// user id, and any other object gives String.valueOf, so a list of Strings passes
			// through as itself.
			String id = o instanceof BusinessVO ? ((BusinessVO) o).getBusinessid()
					: o instanceof BureauVO ? ((BureauVO) o).getBureauid()
					: o instanceof BusinessRelVO ? ((BusinessRelVO) o).getBusinessId()
					: o instanceof OrgBusVO ? ((OrgBusVO) o).getObjectId()
					: o instanceof OrganizationVO ? ((OrganizationVO) o).getOrgid()
					: o instanceof BlockVO ? ((BlockVO) o).getUserId() : String.valueOf(o);
			// Drops null ids and rows from outside this module, so the exact-list asserts still
			// hold when the shared tables contain other rows.
			if (id != null && id.startsWith("BB_")) {
				ids.add(id);
			}
		}
		// List.toString gives the "[a, b]" form the asserts compare against, in the order the
		// service returned. Each assert therefore also checks row order, and an empty result gives
		// "[]". A null list throws before this point.
		return ids.toString();
	}

	/**
	 * Builds a block member with only its id and name set, as the add and update maps carry in
	 * selectedUserList.
	 */
	private static UserVO user(String id, String name) {
		UserVO u = new UserVO();
		u.setUserId(id);
		u.setUserName(name);
		return u;
	}

	// ---------------------------------------------------------------- business

	@Test
	public void businessLookupsByIdNameAndCode() throws Exception {
		// The map form returns its result under the method's own name as the key.
		BusinessVO vo = (BusinessVO) business.selectByPrimaryKey(params("businessid", "BB_BUS001")).get("selectByPrimaryKey");
		assertEquals("BB_YW_ZX", vo.getBusinesscode());
		// The plain form with an unknown id returns null.
		assertNull(business.selectByPrimaryKey("BB_NONE"));
		assertEquals("BB Child A", business.selectBusinessByPrimaryKey("BB_BUS002").getBusinessname());
		assertEquals("BB Root", business.selectBusinessNameById(params("businessId", "BB_BUS001")).get("selectBusinessNameById"));
		assertEquals("BB Child B", business.selectBusinessNameById("BB_BUS004"));
		// Uses contains, not equals: the five BB_ rows must appear next to each other and in this
		// order, though other BB_ rows may come before or after them.
		assertTrue(ids((List<?>) business.selectAllBusiness().get("selectAllBusiness"))
				.contains("BB_BUS001, BB_BUS002, BB_BUS003, BB_BUS004, BB_BUS005"));
		// This existence check puts its Boolean under "selectByPrimaryKey", not under its own
		// name; the bureau check below does use its own name.
		assertEquals(Boolean.TRUE, business.isExistBusinessCode(params("businesscode", "BB_YW_ZX")).get("selectByPrimaryKey"));
		assertEquals(Boolean.FALSE, business.isExistBusinessCode("BB_NO_CODE").get("selectByPrimaryKey"));
		assertEquals("BB_BUS002", business.selectBusinessByCode("BB_YW_A").getBusinessid());
		// selectByPrimaryKeyEXT also fills the extension fields.
		BusinessVO ext = business.selectByPrimaryKeyEXT("BB_BUS002");
		assertEquals("BBY", ext.getExtField1());
		assertEquals("BBA", ext.getExtField2());
	}

	@Test
	public void businessTreeQueries() throws Exception {
		// Filtering BB_BUS001's children by business property "1" and view flag "Y" leaves only
		// BB_BUS002.
		assertEquals("[BB_BUS002]", ids((List<?>) business.selectChildren(
				params("parentBusinessid", "BB_BUS001", "businessProperty", "1", "isOrgViewFlag", "Y")).get("selectChildren")));
		// empty filters are left out
		assertEquals("[BB_BUS002, BB_BUS004]", ids(business.selectChildren("BB_BUS001", null, "")));
		// limited to businesses bound to the object
		assertEquals("[BB_BUS002]", ids((List<?>) business.selectChildrenEx("BB_BUS001", "", "BB_ORG2", "O").get("selectChildrenEx")));
		// The same filter in map form, with BB_ORG3 as the object, keeps BB_BUS004 instead.
		assertEquals("[BB_BUS004]", ids((List<?>) business.selectChildrenEx(params("parentBusinessid", "BB_BUS001",
				"businessProperty", "", "objectid", "BB_ORG3", "objecttype", "O")).get("selectChildrenEx")));
		// BB_YW_ZX is BB_BUS001's code, as the first test shows, so this returns the same two
		// children as the unfiltered lookup by id.
		assertEquals("[BB_BUS002, BB_BUS004]", ids((List<?>) business.selectChildrenByBusinessCode(
				params("businessCode", "BB_YW_ZX")).get("selectChildrenByBusinessCode")));
		// self, children, siblings
		assertEquals("[BB_BUS002, BB_BUS003, BB_BUS004]", ids(business.selectBranchByBusinessCode("BB_YW_A")));
		// BB_YW_A is BB_BUS002's code. The map form gives the same branch as the plain form:
		// BB_BUS002, its child BB_BUS003 and its sibling BB_BUS004.
		assertEquals("[BB_BUS002, BB_BUS003, BB_BUS004]", ids((List<?>) business.selectBranchByBusinessCode(
				params("businessCode", "BB_YW_A")).get("selectBranchByBusinessCode")));
		// BB_BUS003 sits under BB_BUS002, which sits under BB_BUS001, so the top is BB_BUS001. A
		// root has nothing above it, so asking for BB_BUS001 gives null.
		assertEquals("BB_BUS001", business.selectTopIdByBussnessId("BB_BUS003").getBusinessid());
		assertNull(business.selectTopIdByBussnessId("BB_BUS001"));
		// businesses bound to the orgs whose parent is BB_ORG1
		assertEquals("[BB_BUS002, BB_BUS004]", ids(business.selectBusinessByParentOrgId("BB_ORG1", "O")));
	}

	@Test
	public void businessRelationsAreReadCountedAndInserted() throws Exception {
		// Object BB_ORG2 of type "O" is bound only to BB_BUS002.
		assertEquals("[BB_BUS002]", ids((List<?>) business.selectBusinessRel(params("objectid", "BB_ORG2", "objecttype", "O")).get("selectBusinessRel")));
		assertEquals(1, business.queryBusinessRel("BB_ORG2", "O", "BB_BUS002"));
		// The count depends on the object type: the same pair under type "B" counts 0. The map
		// form returns the count as an Integer.
		assertEquals(0, ((Integer) business.queryBusinessRel(params("objectid", "BB_ORG2", "objecttype", "B", "businessid", "BB_BUS002"))
				.get("queryBusinessRel")).intValue());
		assertEquals("[BB_BUS002]", ids(business.selectBusinessInfo("BB_ORG2", "O")));

		// The business ids arrive as one comma-separated string. Both reads that follow must then
		// list the two new businesses.
		business.insertBusinessRel("BB_ORG9", "O", "BB_BUS003,BB_BUS005");
		assertEquals("[BB_BUS003, BB_BUS005]", ids((List<?>) business.selectBusinessRel("BB_ORG9", "O").get("selectBusinessRel")));
		assertEquals("[BB_BUS003, BB_BUS005]", ids(business.selectBusinessInfo("BB_ORG9", "O")));
		// a null argument inserts nothing
		business.insertBusinessRel("BB_ORG8", "O", null);
		// An object with no relations gives an empty list, not null; a null list would make ids
		// throw.
		assertEquals("[]", ids((List<?>) business.selectBusinessRel("BB_ORG8", "O").get("selectBusinessRel")));
	}

	@Test
	public void businessExtFieldsFromTheDatabase() throws Exception {
		// Four BB_ businesses hold BBY in EXTFIELD1, and BB_BUS004 is the one left out.
		assertEquals("[BB_BUS001, BB_BUS002, BB_BUS003, BB_BUS005]", ids(business.selectByExt("EXTFIELD1", "BBY")));
		// descendants by tree code, the parent itself left out
		assertEquals("[BB_BUS002, BB_BUS003]", ids(business.selectByExtAndParent("BB_BUS001", "EXTFIELD1", "BBY")));
		// The column name is also accepted in lower case. BB_BUS002 is the only descendant with
		// BBA, which matches its EXT row read earlier.
		assertEquals("[BB_BUS002]", ids(business.selectByExtAndParent("BB_BUS001", "extfield2", "BBA")));
	}

	@Test
	public void businessCacheIsReadBeforeTheDatabase() throws Exception {
		// The cached child is linked to the parent only through its tree code: BBC10001 begins
		// with BBC1.
		BusinessVO parent = new BusinessVO();
		parent.setBusinessid("BB_C1");
		parent.setBusinesscode("BB_CACHED");
		parent.setBusinessname("BB Cached");
		parent.setTreecode("BBC1");
		parent.setExtField3("BBZ");
		BusinessVO child = new BusinessVO();
		child.setBusinessid("BB_C2");
		child.setTreecode("BBC10001");
		child.setExtField3("BBZ");
		// Constant.businessMap is static and shared by every test in the JVM; the finally block
		// removes both entries again.
		Constant.businessMap.put("BB_C1", parent);
		Constant.businessMap.put("BB_C2", child);
		try {
			assertSame(parent, business.selectBusinessByPrimaryKey("BB_C1"));
			assertEquals("BB Cached", business.selectBusinessNameById("BB_C1"));
			// The cached code lookup ignores case, so bb_cached finds BB_CACHED.
			assertSame(parent, business.selectBusinessByCode("bb_cached"));
			// a filled cache is the whole set: database rows are not searched
			assertEquals("[BB_C1, BB_C2]", ids(sorted(business.selectByExt("EXTFIELD3", "BBZ"))));
			assertEquals("[]", ids(business.selectByExt("EXTFIELD1", "BBY")));
			assertEquals("[BB_C2]", ids(business.selectByExtAndParent("BB_C1", "EXTFIELD3", "BBZ")));
			// A parent that is missing from the filled cache gives null, even though BB_BUS001 and
			// its BBY descendants are in the database.
			assertNull(business.selectByExtAndParent("BB_BUS001", "EXTFIELD1", "BBY"));
		} finally {
			Constant.businessMap.remove("BB_C1");
			Constant.businessMap.remove("BB_C2");
		}
	}

	/**
	 * Sorts in place by business id and returns the same list, so the caller's list is reordered
	 * too. A null id would throw NullPointerException.
	 */
	private static List<BusinessVO> sorted(List<BusinessVO> l) {
		java.util.Collections.sort(l, new java.util.Comparator<BusinessVO>() {
			public int compare(BusinessVO a, BusinessVO b) {
				return a.getBusinessid().compareTo(b.getBusinessid());
			}
		});
		return l;
	}

	// ---------------------------------------------------------------- bureau

	@Test
	public void bureauLookups() throws Exception {
		// For BB_ORG1, the map form returns the bureau under "selectByPrimaryKey" and its bound
		// businesses under "business".
		Hashtable<String, Object> r = bureau.selectByPrimaryKey(params("bureauid", "BB_ORG1"));
		BureauVO vo = (BureauVO) r.get("selectByPrimaryKey");
		assertEquals("BB3301", vo.getBureaucode());
		assertEquals("BB Province", vo.getBureautypename());
		assertEquals("[BB_BUS001, BB_BUS002]", ids((List<?>) r.get("business")));
		assertEquals("BB City", bureau.selectBureauById("BB_ORG2").getBureauname());
		// Children come back as BB_ORG4 before BB_ORG2, not in id order, and ids keeps that order.
		assertEquals("[BB_ORG4, BB_ORG2]", ids((List<?>) bureau.selectChildren(params("parentBureauid", "BB_ORG1")).get("selectChildren")));
		// Unlike the business check, this Boolean is keyed by the method's own name.
		assertEquals(Boolean.TRUE, bureau.isExistBureauCode(params("bureaucode", "BB3301")).get("isExistBureauCode"));
		assertEquals(Boolean.FALSE, bureau.isExistBureauCode("BB0000").get("isExistBureauCode"));
		assertEquals("BB County", bureau.selectBureauNameById(params("bureauId", "BB_ORG3")).get("selectBureauNameById"));
		assertEquals("BB County", bureau.selectBureauNameById("BB_ORG3"));
		assertEquals("BB_ORG4", bureau.selectBureauByCode("BB3304").getBureauid());
		// City code BB330300 maps to BB_ORG3, and an unknown city code gives null.
		assertEquals("BB_ORG3", bureau.getBureauByCityCode("BB330300").getBureauid());
		assertNull(bureau.getBureauByCityCode("BB999999"));
		assertEquals("BB_ORG4", bureau.getBureauListByExtend1("BBN").getBureauid());
		assertEquals("BB_ORG2", bureau.getBureauListByExtend3("BBX3").getBureauid());
		// An unknown extend value still returns a BureauVO, with a null id; only the id shows that
		// nothing was found.
		assertNull(bureau.getBureauListByExtend1("BB_NONE").getBureauid());
		assertEquals("BBV2", bureau.selectByPrimaryKeyEXT("BB_ORG3").getExtField2());
	}

	@Test
	public void bureauTypesRelationsAndSuperiors() throws Exception {
		// A bureau matches if its type is any of the listed types: BB2 or BB3 gives three bureaus.
		assertEquals("[BB_ORG2, BB_ORG3, BB_ORG4]", ids((List<?>) bureau.selectBureauByType(
				params("bureautypearray", new String[] { "BB2", "BB3" })).get("selectBureauByType")));
		// An empty type array gives null instead of a result table.
		assertNull(bureau.selectBureauByType(params("bureautypearray", new String[0])));
		// A type containing a quote does not make the call fail; it simply matches nothing, so BB1
		// alone gives BB_ORG1.
		assertEquals("[BB_ORG1]", ids(bureau.selectBureauByType(new String[] { "BB1", "BB'X" })));
		assertEquals("[BB_BUS005]", ids((List<?>) bureau.selectBusinessRel(params("bureauid", "BB_ORG2")).get("selectBusinessRel")));
		// BB_ORG4 has no bound businesses, and the plain form returns null for it, not an empty
		// list.
		assertNull(bureau.selectBusinessRel("BB_ORG4"));
		// the list runs from the top, so the topmost bureau of the type wins
		assertEquals("BB_ORG1", bureau.selectSuperBureau("BB_ORG3", "BB1").getBureauid());
		// The chain runs BB_ORG3, BB_ORG2, BB_ORG1. With BB2 the only match is BB_ORG2, and the
		// bureau itself counts, so BB3 gives BB_ORG3. BB_ORG2 has no BB3 bureau on its chain, so
		// it gives null.
		assertEquals("BB_ORG2", bureau.selectSuperBureau("BB_ORG3", "BB2").getBureauid());
		assertEquals("BB_ORG3", bureau.selectSuperBureau("BB_ORG3", "BB3").getBureauid());
		assertNull(bureau.selectSuperBureau("BB_ORG2", "BB3"));
	}

	@Test
	public void bureauExtFields() throws Exception {
		// the dictionary item's value names the column; every ext field comes back filled
		BureauVO byItem = bureau.getBureauByDictItem(null, "BB_EXT2", "BBV2");
		// With null as the first argument, item BB_EXT2 and value BBV2 still find BB_ORG3.
		assertEquals("BB_ORG3", byItem.getBureauid());
		assertEquals("BBY", byItem.getExtField1());
		assertEquals("BBV2", byItem.getExtField2());
		assertEquals("BB0100010001", byItem.getTreecode());

		BureauVO update = new BureauVO();
		update.setBureauid("BB_ORG4");
		update.setExtField2("BBW");
		// An empty extField1 leaves the stored BBN in place, while BBW replaces extField2 and the
		// modify time gets set.
		update.setExtField1("");
		assertEquals(1, bureau.updateEXTInfo(update));
		BureauVO after = bureau.selectByPrimaryKeyEXT("BB_ORG4");
		assertEquals("BBW", after.getExtField2());
		assertEquals("BBN", after.getExtField1());
		assertNotNull(after.getModifyTime());
		// A VO without an id updates no row and returns 0.
		assertEquals(0, bureau.updateEXTInfo(new BureauVO()));

		// BB_ORG4 now holds BBN in EXTFIELD1, so it is left out. Under BB_ORG1 the matches are
		// BB_ORG2 and BB_ORG3; under BB_ORG2 only BB_ORG3 is left.
		assertEquals("[BB_ORG1, BB_ORG2, BB_ORG3]", ids(bureau.selectBureauByExt("EXTFIELD1", "BBY")));
		assertEquals("[BB_ORG2, BB_ORG3]", ids(bureau.selectByExtAndParent("BB_ORG1", "EXTFIELD1", "BBY")));
		assertEquals("[BB_ORG3]", ids(bureau.selectByExtAndParent("BB_ORG2", "EXTFIELD1", "BBY")));
	}

	@Test
	public void bureauCacheIsReadBeforeTheDatabase() throws Exception {
		BureauVO top = new BureauVO();
		top.setBureauid("BB_K1");
		top.setBureauname("BB Cached top");
		top.setBureaucode("BBK1");
		top.setBureautype("BBK");
		top.setTreecode("BBK1");
		top.setExtField4("BBQ");
		BureauVO sub = new BureauVO();
		sub.setBureauid("BB_K2");
		sub.setBureaucode("BBK2");
		sub.setBureautype("BBJ");
		// The child has both a parent id and a tree code under BBK1, so both the superior lookup
		// and the descendant lookup reach BB_K1.
		sub.setParentbureauid("BB_K1");
		sub.setTreecode("BBK10001");
		sub.setExtField4("BBQ");
		// Constant.bureauMap is static and shared; the finally block removes both entries.
		Constant.bureauMap.put("BB_K1", top);
		Constant.bureauMap.put("BB_K2", sub);
		try {
			assertSame(top, bureau.selectBureauById("BB_K1"));
			assertEquals("BB Cached top", bureau.selectBureauNameById("BB_K1"));
			assertSame(sub, bureau.selectBureauByCode("BBK2"));
			assertSame(top, bureau.selectSuperBureau("BB_K2", "BBK"));
			// The type lookup is served from the cache when the cache holds that type: only BB_K2
			// has BBJ.
			assertEquals("[BB_K2]", ids(bureau.selectBureauByType(new String[] { "BBJ" })));
			// a type missing from the cache falls back to the database
			assertEquals("[BB_ORG1]", ids(bureau.selectBureauByType(new String[] { "BB1" })));
			assertEquals("[BB_K2]", ids(bureau.selectByExtAndParent("BB_K1", "EXTFIELD4", "BBQ")));
			// As with businesses, a filled cache hides database rows from selectBureauByExt, so
			// the BBY bureaus BB_ORG1 to BB_ORG3 do not appear.
			assertEquals("[]", ids(bureau.selectBureauByExt("EXTFIELD1", "BBY")));
		} finally {
			Constant.bureauMap.remove("BB_K1");
			Constant.bureauMap.remove("BB_K2");
		}
	}

	// ---------------------------------------------------------------- orgBus

	@Test
	public void orgBusinessTree() throws Exception {
		// BB_BUS001 has two objects, each with a user list. The second object's users carry a
		// login name, a user name and a skill.
		List<ExpData> exp = orgBus.getExpData("BB_BUS001");
		assertEquals(2, exp.size());
		assertEquals("BB_OB2", exp.get(0).getObjectId());
		assertEquals(1, exp.get(0).getUserList().size());
		assertEquals("BB_OB3", exp.get(1).getObjectId());
		assertEquals("bb_u1", exp.get(1).getUserList().get(0).getLoginName());
		assertEquals("BB User 2", exp.get(1).getUserList().get(1).getUserName());
		assertEquals("desk", exp.get(1).getUserList().get(1).getUserSkill());
		// An unknown business gives null, not an empty list.
		assertNull(orgBus.getExpData("BB_NONE"));

		// Each direction code, together with its level argument, selects a different set of
		// related objects. The unknown code "X" gives null.
		assertEquals("[BB_OB1]", ids(orgBus.getDataList("BB_BUS001", "BB_OB3", "1", "P")));
		assertEquals("[BB_OB3, BB_OB4]", ids(orgBus.getDataList("BB_BUS001", "BB_OB2", "3", "C")));
		assertEquals("[BB_OB5]", ids(orgBus.getDataList("BB_BUS001", "BB_OB2", "4", "M")));
		assertNull(orgBus.getDataList("BB_BUS001", "BB_OB2", "3", "X"));

		// BB_OB2 appears once for each business it belongs to; it is found under both BB_BUS001
		// and BB_BUS002 in this test.
		assertEquals("[BB_OB2, BB_OB2]", ids(orgBus.selectByOrgId("BB_OB2")));
		assertEquals("BB02", orgBus.selectByPrimaryKey("BB_OB2", "BB_BUS002").getTreeCode());
		assertNull(orgBus.selectByPrimaryKey("BB_OB9", "BB_BUS002"));

		// These are user BB_U1's objects in BB_BUS001. Narrowing by "3" keeps BB_OB3, and "4"
		// leaves nothing, which comes back as null.
		assertEquals("[BB_OB2, BB_OB3]", ids(orgBus.selectOrgByConditons("BB_U1", "BB_BUS001")));
		assertEquals("[BB_OB3]", ids(orgBus.selectOrgByIds("BB_U1", "BB_BUS001", "3")));
		assertNull(orgBus.selectOrgByIds("BB_U1", "BB_BUS001", "4"));
	}

	// ---------------------------------------------------------------- orgBlock

	@Test
	public void blockLookups() throws Exception {
		// Takes a comma-separated list of user ids. It returns the shared block id when all the
		// users are in one block, and "" when their blocks differ or a user has no block.
		assertEquals("BB_BLK01", block.checkIsSameBlock("BB_U1,BB_U2"));
		assertEquals("", block.checkIsSameBlock("BB_U1,BB_U3"));
		assertEquals("", block.checkIsSameBlock("BB_U1,BB_U9"));
		assertEquals("BB East block", block.selectBlockPrimaryKey("BB_BLK01").getBlockName());
		assertEquals("BB East block", block.selectNameByBlockId("BB_BLK01"));
		// An unknown block id comes back as itself in place of a name.
		assertEquals("BB_NOBLOCK", block.selectNameByBlockId("BB_NOBLOCK"));
		assertEquals("BB_U1", block.selectDutyByBlockId("BB_BLK01").getUserId());
		assertEquals("[BB_U1, BB_U2]", ids(block.selectBlockUserbyBlockId("BB_BLK01")));
		assertEquals(3, block.selectMaxSortOrder("BB_BLK00"));
		// An unknown block gives 0.
		assertEquals(0, block.selectMaxSortOrder("BB_NOBLOCK"));
		// Returns the number of blocks with that name: 1 for the existing one.
		assertEquals(1, block.checkBlockName("BB East block"));
	}

	@Test
	public void blockIsAddedUpdatedAndDeleted() throws Exception {
		// The add takes a plain map. The duty user BB_U5 is also one of the two members.
		Map<String, Object> add = new HashMap<String, Object>();
		add.put("blockId", "BB_BLK02");
		add.put("blockName", "BB North block");
		add.put("blockPhone", "555");
		add.put("parentBlockId", "BB_BLK01");
		add.put("duty", "BB_U5");
		add.put("selectedUserList", Arrays.asList(user("BB_U4", "BB User 4"), user("BB_U5", "BB User 5")));
		assertEquals(1, block.trans_addBlock(add));
		// Reads the table directly, with aliases matching BlockVO's properties, to see the tree
		// code and sort order the add computed.
		BlockVO added = (BlockVO) TestContext.jdbc().queryForObject(
				"SELECT BLOCKNAME AS blockName, TREECODE AS treeCode, SORTORDER AS sortOrder FROM BAF_ORG_BLOCK WHERE BLOCKID = 'BB_BLK02'",
				new org.springframework.jdbc.core.BeanPropertyRowMapper<BlockVO>(BlockVO.class));
		assertEquals("BB0100010001", added.getTreeCode());
		assertEquals(Long.valueOf(1), added.getSortOrder());
		assertEquals("BB_U5", block.selectDutyByBlockId("BB_BLK02").getUserId());
		// The two new members now share BB_BLK02.
		assertEquals("BB_BLK02", block.checkIsSameBlock("BB_U4,BB_U5"));

		Map<String, Object> upd = new HashMap<String, Object>();
		upd.put("blockId", "BB_BLK02");
		upd.put("blockName", "BB North block 2");
		upd.put("duty", "BB_U6");
		upd.put("selectedUserList", Arrays.asList(user("BB_U6", "BB User 6")));
		// The update replaces the member list, so BB_U6 becomes the only member.
		assertEquals(1, block.trans_updateBlock(upd));
		// the cached block from the add is not returned any more
		assertEquals("BB North block 2", block.selectNameByBlockId("BB_BLK02"));
		assertEquals("[BB_U6]", ids(block.selectBlockUserbyBlockId("BB_BLK02")));
		// BB_U4 left the block and now has none, so the check gives "".
		assertEquals("", block.checkIsSameBlock("BB_U4"));

		// The batch delete returns the number of blocks removed: 1 here, and 0 when it is
		// repeated. The member rows go as well.
		assertEquals(1, block.trans_BatchDeleteBlock(Arrays.asList("BB_BLK02")));
		assertNull(block.selectBlockPrimaryKey("BB_BLK02"));
		assertEquals("[]", ids(block.selectBlockUserbyBlockId("BB_BLK02")));
		assertEquals(0, block.trans_BatchDeleteBlock(Arrays.asList("BB_BLK02")));
	}

	@Test
	public void failedBlockAddLeavesNothingWritten() throws Exception {
		Map<String, Object> add = new HashMap<String, Object>();
		add.put("blockId", "BB_BLK03");
		add.put("blockName", "BB South block");
		add.put("parentBlockId", "BB_BLK01");
		add.put("selectedUserList", Arrays.asList(user("BB_U7", "BB User 7"), user(null, "no id")));
		// If the add does not throw, this AssertionError fails the test; the catch below takes
		// only BIException.
		try {
			block.trans_addBlock(add);
			throw new AssertionError("a member without a user id must fail the add");
		} catch (com.lanrolin.baf.framework.common.exception.BIException expected) {
		}
		// Counts the block rows and member rows of BB_BLK03 together. A result of 0 means neither
		// the block nor the valid member BB_U7 was kept, so the add rolls back as one unit.
		assertEquals(Integer.valueOf(0), TestContext.jdbc().queryForObject(
				"SELECT (SELECT COUNT(*) FROM BAF_ORG_BLOCK WHERE BLOCKID = 'BB_BLK03')"
				+ " + (SELECT COUNT(*) FROM BAF_ORG_BLOCK_USER WHERE BLOCKID = 'BB_BLK03') FROM DUAL", Integer.class));
	}
}
