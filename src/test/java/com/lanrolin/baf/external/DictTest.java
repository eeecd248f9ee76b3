/*
 * Calls the dictionary category, dictionary and dictionary item service beans as a host would, and
 * checks results against rows whose ids or codes start with DICT_. Before any test runs, setUp
 * fetches the three beans and inserts a user, a post, a unit, a right factor and its grants, so
 * category visibility follows data rights. tearDown deletes those rows after the last test. Most
 * calls take a Hashtable of named arguments and return results keyed by the method name, and
 * several also have plain forms. The cache tests put lists into Constant.dicHashMap and remove
 * them in finally blocks.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.external.dict.category.bi.IDictCategoryBI;
import com.lanrolin.baf.external.dict.dictionary.bi.IDictionaryBI;
import com.lanrolin.baf.external.dict.dictionary.bi.IDictionaryItemBI;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.vo.PageVO;

/**
 * dict/category and dict/dictionary, called as the host calls them. Rows: testdata/dict.sql;
 * the data rights of the non-"sa" users go into the rig and org tables in setUp, and out in tearDown.
 */
public class DictTest {

	private static IDictCategoryBI cat;
	private static IDictionaryBI dict;
	private static IDictionaryItemBI item;

	@BeforeClass
	public static void setUp() {
		cat = TestContext.bean("ext_baf_dictCategoryBI");
		dict = TestContext.bean("ext_baf_dictionaryBI");
		item = TestContext.bean("ext_baf_dictionaryItemBI");
		// Post DICT_P1 has AUTHDATAFLAG N and unit DICT_O1 has Y. Every grant ties factor DICT_F1,
		// whose code is DICT_CAT, to a category.
		String[] rows = {
				"INSERT INTO BAF_ORG_USER (USERID, LOGINNAME) VALUES ('DICT_U1', 'dict_u1')",
				"INSERT INTO BAF_ORG_ORGANIZATION (ORGID, ORGNAME, OBJECTCATEGORY, AUTHDATAFLAG) VALUES ('DICT_P1', 'Post', 'P', 'N')",
				"INSERT INTO BAF_ORG_ORGANIZATION (ORGID, ORGNAME, OBJECTCATEGORY, AUTHDATAFLAG) VALUES ('DICT_O1', 'Unit', 'O', 'Y')",
				"INSERT INTO BAF_RIG_DATARIGHT_FACTOR (RIGHTFACTORID, RIGHTFACTORCODE) VALUES ('DICT_F1', 'DICT_CAT')",
				// the user's own grants: C11, its child C111, and C2
				"INSERT INTO BAF_RIG_DATARIGHT_AUTHORIZE VALUES ('DICT_U1', 'E', 'DICT_F1', 'DICT_C11')",
				"INSERT INTO BAF_RIG_DATARIGHT_AUTHORIZE VALUES ('DICT_U1', 'E', 'DICT_F1', 'DICT_C111')",
				"INSERT INTO BAF_RIG_DATARIGHT_AUTHORIZE VALUES ('DICT_U1', 'E', 'DICT_F1', 'DICT_C2')",
				// the grants of the unit flagged for its own data rights: C1 and its child C12
				"INSERT INTO BAF_RIG_DATARIGHT_AUTHORIZE VALUES ('DICT_O1', 'O', 'DICT_F1', 'DICT_C1')",
				"INSERT INTO BAF_RIG_DATARIGHT_AUTHORIZE VALUES ('DICT_O1', 'O', 'DICT_F1', 'DICT_C12')" };
		TestContext.jdbc().batchUpdate(rows);
	}

	/** the other groups' tables are left as they were */
	@AfterClass
	public static void tearDown() {
		// Removes the grants first, then the factor they name, then the two org rows and the user.
		TestContext.jdbc().batchUpdate(new String[] {
				"DELETE FROM BAF_RIG_DATARIGHT_AUTHORIZE WHERE RIGHTFACTORID = 'DICT_F1'",
				"DELETE FROM BAF_RIG_DATARIGHT_FACTOR WHERE RIGHTFACTORID = 'DICT_F1'",
				"DELETE FROM BAF_ORG_ORGANIZATION WHERE ORGID IN ('DICT_P1', 'DICT_O1')",
				"DELETE FROM BAF_ORG_USER WHERE USERID = 'DICT_U1'" });
	}

	/**
	 * Always puts currentThread=DictTest first, so a pair with that key overwrites it. Values
	 * still cannot be null, because Hashtable rejects them.
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		h.put("currentThread", "DictTest");
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/**
	 * Post ids are joined with #, as in DICT_P1#DICT_O1. A null id or admin flag is allowed here,
	 * because UserVO is not a Hashtable.
	 */
	private static UserVO user(String loginName, String userId, String postIds, String isAdmin) {
		UserVO u = new UserVO();
		u.setLoginName(loginName);
		u.setUserId(userId);
		u.setPostIds(postIds);
		u.setIsAdmin(isAdmin);
		return u;
	}

	/** category ids, or item ids, of a list, keeping only this test's rows */
	private static List<String> ids(List<?> list) {
		List<String> ids = new ArrayList<String>();
		for (Object o : list) {
			String id = o instanceof DictionaryCategoryVO ? ((DictionaryCategoryVO) o).getDictionaryCategoryId()
					: o instanceof DictionaryVO ? ((DictionaryVO) o).getDictionaryCode() : ((DictionaryItemVO) o).getItemId();
			if (id.startsWith("DICT_")) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * Searches the list by category id and returns null when it is absent, so the flag assert that
	 * follows would throw NullPointerException.
	 */
	private static DictionaryCategoryVO find(List<DictionaryCategoryVO> list, String id) {
		for (DictionaryCategoryVO c : list) {
			if (c.getDictionaryCategoryId().equals(id)) {
				return c;
			}
		}
		return null;
	}

	@Test
	public void categoryByIdAndCodeCheck() throws Exception {
		// C11 has one child, C111, and two dictionaries, DICT_LEVEL and DICT_SEX, which the paging
		// test lists.
		DictionaryCategoryVO c = cat.getDictCategory(params("dictCategoryId", "DICT_C11")).get("getDictCategory");
		assertEquals("Person", c.getDictionaryCategoryName());
		assertEquals("D001D001", c.getTreeCode());
		assertEquals(1, c.getChildNum());
		assertEquals(2, c.getDictNum());
		// An empty id gives null, the same as an unknown id.
		assertNull(cat.getDictCategory(params("dictCategoryId", "")));
		assertNull(cat.getDictCategory(params("dictCategoryId", "DICT_NONE")));
		// checkCode answers with the strings "Y" and "N", and an empty code counts as not found.
		assertEquals("Y", cat.checkCode(params("dictCategoryCode", "DICT_CAT1")).get("checkCode"));
		assertEquals("N", cat.checkCode(params("dictCategoryCode", "DICT_NONE")).get("checkCode"));
		assertEquals("N", cat.checkCode(params("dictCategoryCode", "")).get("checkCode"));
	}

	@Test
	public void childrenOfSaAreUnfilteredWithLeafFlags() throws Exception {
		// The login "SA" in capitals is unfiltered too. The string "null" as the parent selects
		// the root level.
		List<DictionaryCategoryVO> root = cat.getDictChildren(params("user", user("SA", null, null, null),
				"parentDictCategoryId", "null")).get("getDictChildren");
		assertEquals(Arrays.asList("DICT_C1", "DICT_C2"), ids(root));
		// C1 has children but no dictionaries of its own, so both of its flags are N. C2 is a leaf
		// that holds dictionaries.
		assertEquals("N", find(root, "DICT_C1").getIsLeaf());
		assertEquals("N", find(root, "DICT_C1").getIsExistDict());
		assertEquals("Y", find(root, "DICT_C2").getIsLeaf());
		assertEquals("Y", find(root, "DICT_C2").getIsExistDict());
		List<DictionaryCategoryVO> children = cat.getDictChildren(params("user", user("sa", null, null, null),
				"parentDictCategoryId", "DICT_C1")).get("getDictChildren");
		assertEquals(Arrays.asList("DICT_C11", "DICT_C12"), ids(children));
		// C11 is not a leaf because C111 sits under it; C12 is a leaf.
		assertEquals("N", children.get(0).getIsLeaf());
		assertEquals("Y", children.get(1).getIsLeaf());
		// no user, or a user who is not "sa" without a right factor: nothing
		assertNull(cat.getDictChildren(params("parentDictCategoryId", "")));
		// dict_u1 with no rightFactorCode gets null, even though post ids are set.
		assertNull(cat.getDictChildren(params("user", user("dict_u1", "DICT_U1", "DICT_P1", "N"))));
	}

	@Test
	public void childrenOfOtherUsersFollowTheirDataRights() throws Exception {
		// own grants C11, C111, C2: the root view keeps the topmost ones
		List<DictionaryCategoryVO> own = cat.getDictChildren(params("user", user("dict_u1", "DICT_U1", "DICT_P1", "N"),
				"rightFactorCode", "DICT_CAT", "parentDictCategoryId", "")).get("getDictChildren");
		// C111 lies under C11, which is also granted, so only C11 and C2 remain, and C11 is still
		// marked as having children.
		assertEquals(Arrays.asList("DICT_C11", "DICT_C2"), ids(own));
		assertEquals("N", own.get(0).getIsLeaf());
		// below the root there is no rights check
		List<DictionaryCategoryVO> below = cat.getDictChildren(params("user", user("dict_u1", "DICT_U1", "DICT_P1", "N"),
				"rightFactorCode", "DICT_CAT", "parentDictCategoryId", "DICT_C1")).get("getDictChildren");
		// This user gets the same children that sa gets under C1, although C1 itself is not
		// granted to this user.
		assertEquals(Arrays.asList("DICT_C11", "DICT_C12"), ids(below));
		// a unit flagged for its own data rights: its grants C1 and C12 give C1 at the root
		List<DictionaryCategoryVO> unit = cat.getDictChildren(params("user", user("dict_u2", "DICT_U2", "DICT_P1#DICT_O1", "N"),
				"rightFactorCode", "DICT_CAT", "parentDictCategoryId", "")).get("getDictChildren");
		// DICT_U2 has no grants of its own, so only the unit's grants apply: C12 lies under C1,
		// which leaves C1 alone.
		assertEquals(Arrays.asList("DICT_C1"), ids(unit));
	}

	@Test
	public void allCategoriesOfAUser() throws Exception {
		// An isAdmin of Y sees every category, each parent before its children.
		List<String> sa = ids(cat.getAllDictCategory(params("user", user("dict_admin", null, null, "Y")))
				.get("getAllDictCategory"));
		assertEquals(Arrays.asList("DICT_C1", "DICT_C11", "DICT_C111", "DICT_C12", "DICT_C2"), sa);
		// leaves granted as they are (C111, C2), a granted parent with the rest of its subtree (C11)
		List<String> own = ids(cat.getAllDictCategory(params("user", user("dict_u1", "DICT_U1", "DICT_P1", "N"),
				"rightFactorCode", "DICT_CAT")).get("getAllDictCategory"));
		// The granted leaves come first and the subtrees follow, and C111 appears only once even
		// though C11 also covers it.
		assertEquals(Arrays.asList("DICT_C111", "DICT_C2", "DICT_C11"), own);
		// Here the user has only the unit DICT_O1. Its grant C1 brings C1, C11, C111 and C12, and
		// C12's own grant adds no duplicate.
		List<String> unit = ids(cat.getAllDictCategory(params("user", user("dict_u2", "DICT_U2", "DICT_O1", "N"),
				"rightFactorCode", "DICT_CAT")).get("getAllDictCategory"));
		assertEquals(Arrays.asList("DICT_C1", "DICT_C11", "DICT_C111", "DICT_C12"), unit);
		// With no user the result is null.
		assertNull(cat.getAllDictCategory(params("rightFactorCode", "DICT_CAT")));
	}

	/**
	 * Calls the map form of getDict and returns the PageVO stored under "getDict".
	 */
	private PageVO dictPage(Object... pairs) throws BIException {
		return dict.getDict(params(pairs)).get("getDict");
	}

	@Test
	public void dictionariesArePagedByCategoryNameAndCode() throws Exception {
		PageVO page = dictPage("dictCategoryId", "DICT_C11", "pageNum", 1, "pageSize", 10);
		assertEquals(2, page.getTotalRecord());
		assertEquals(Arrays.asList("DICT_LEVEL", "DICT_SEX"), ids(page.getList()));
		assertEquals("Person", ((DictionaryVO) page.getList().get(0)).getDictionaryCategoryName());
		// The name filter "Se" keeps only DICT_SEX of C11's two dictionaries.
		assertEquals(Arrays.asList("DICT_SEX"), ids(dictPage("dictCategoryId", "DICT_C11", "dictionaryName", "Se",
				"pageNum", 1, "pageSize", 10).getList()));
		// paging bounds: a page past the end shows the last one, nothing found gives page 1 of 0
		page = dictPage("dictCategoryId", "DICT_C11", "pageNum", 9, "pageSize", 1);
		// Two records at size 1 make 2 pages. Page 9 is lowered to page 2, which holds DICT_SEX,
		// second in code order.
		assertEquals(2, page.getPageNum());
		assertEquals(2, page.getPageCount());
		assertEquals(Arrays.asList("DICT_SEX"), ids(page.getList()));
		page = dictPage("dictionaryCode", "DICT_NONE", "pageNum", 1, "pageSize", 10);
		assertEquals(0, page.getTotalRecord());
		assertEquals(1, page.getPageNum());
		// When nothing matches, the list is empty but not null.
		assertTrue(page.getList().isEmpty());
	}

	@Test
	public void dictionariesOfACategoryListKeepTheCodeFilterOnEveryPage() throws Exception {
		List<DictionaryCategoryVO> cats = new ArrayList<DictionaryCategoryVO>();
		for (String id : new String[] { "DICT_C11", "DICT_C12" }) {
			DictionaryCategoryVO c = new DictionaryCategoryVO();
			c.setDictionaryCategoryId(id);
			cats.add(c);
		}
		// A list of categories selects the dictionaries of any of them: C11's two plus C12's
		// DICT_COLOR.
		PageVO page = dictPage("dictCategoryList", cats, "pageNum", 1, "pageSize", 10);
		assertEquals(Arrays.asList("DICT_COLOR", "DICT_LEVEL", "DICT_SEX"), ids(page.getList()));
		// Code SEX and name S apply together with the list, leaving one record.
		page = dictPage("dictCategoryList", cats, "dictionaryCode", "SEX", "dictionaryName", "S", "pageNum", 1,
				"pageSize", 10);
		assertEquals(1, page.getTotalRecord());
		assertEquals(Arrays.asList("DICT_SEX"), ids(page.getList()));
		// a category id given with the list wins over the list
		page = dictPage("dictCategoryList", cats, "dictCategoryId", "DICT_C12", "pageNum", 1, "pageSize", 10);
		assertEquals(Arrays.asList("DICT_COLOR"), ids(page.getList()));
	}

	@Test
	public void dictionaryByIdAndCodeCheck() throws Exception {
		// The returned dictionary also carries its category id.
		DictionaryVO d = dict.getDictById(params("dictionaryId", "DICT_D1")).get("getDictById");
		assertEquals("DICT_SEX", d.getDictionaryCode());
		assertEquals("DICT_C11", d.getDictionaryCategoryId());
		assertNull(dict.getDictById(params("dictionaryId", "")));
		assertNull(dict.getDictById(params("dictionaryId", "DICT_NONE")));
		assertEquals("Y", dict.checkCode(params("dictionaryCode", "DICT_SEX")).get("checkCode"));
		assertEquals("N", dict.checkCode(params("dictionaryCode", "DICT_NONE")).get("checkCode"));
		assertEquals("N", dict.checkCode(params("dictionaryCode", "")).get("checkCode"));
	}

	@Test
	public void itemByIdCodeCheckAndPages() throws Exception {
		// I03 belongs to DICT_SEX in region 02, and its sort order comes back as a Long.
		DictionaryItemVO i = item.getDictItemById(params("itemId", "DICT_I03")).get("getDictItemById");
		assertEquals("DICT_SEX", i.getDictionaryCode());
		assertEquals("DICT_D1", i.getDictionaryId());
		assertEquals("02", i.getRegionId());
		assertEquals(Long.valueOf(3), i.getSortOrder());
		assertNull(item.getDictItemById(params("itemId", "")));
		assertEquals("Y", item.checkCode(params("itemCode", "DICT_M")).get("checkCode"));
		assertEquals("N", item.checkCode(params("itemCode", "DICT_NONE")).get("checkCode"));
		// Empty filters match all four items of DICT_D1, including I04, which the valid-only reads
		// below leave out. Page 2 at size 3 holds only the fourth item.
		PageVO page = item.getDictItems(params("dictionaryId", "DICT_D1", "itemCode", "", "itemName", "",
				"pageNum", 2, "pageSize", 3)).get("getDictItems");
		assertEquals(4, page.getTotalRecord());
		// Four records at size 3 make 2 pages.
		assertEquals(2, page.getPageCount());
		assertEquals(Arrays.asList("DICT_I04"), ids(page.getList()));
		// pageNum 0 is raised to 1. Code DICT_M with name Male matches I01 and I03.
		page = item.getDictItems(params("dictionaryId", "DICT_D1", "itemCode", "DICT_M", "itemName", "Male",
				"pageNum", 0, "pageSize", 10)).get("getDictItems");
		assertEquals(1, page.getPageNum());
		assertEquals(Arrays.asList("DICT_I01", "DICT_I03"), ids(page.getList()));
	}

	@Test
	public void itemsOfADictionaryWithTheRegionFallback() throws Exception {
		// from the database: the valid items only
		assertEquals(Arrays.asList("DICT_I01", "DICT_I02", "DICT_I03"),
				ids(item.getAllItemsByDictCode(params("dictionaryCode", "DICT_SEX")).get("getAllItemsByDictCode")));
		// The plain form and the forcost form give the same three items.
		assertEquals(3, item.getAllItemsByDictCode("DICT_SEX").size());
		assertEquals(3, item.getAllItemsByDictCode_forcost("DICT_SEX").size());
		// a region's items, or all of region 01 when it has none
		assertEquals(Arrays.asList("DICT_I03"), ids(item.getItemValueByDictCode(
				params("dictionaryCode", "DICT_SEX", "regionId", "02")).get("getItemValueByDictCode")));
		assertEquals(Arrays.asList("DICT_I01", "DICT_I02"), ids(item.getItemValueByDictCode(
				params("dictionaryCode", "DICT_SEX", "regionId", "07")).get("getItemValueByDictCode")));
		// The two-argument getChildItemValue has no region fallback, so region 07 gives an empty
		// list.
		assertTrue(item.getChildItemValue("DICT_SEX", "07").isEmpty());
		// one item by code, or by value: the region, else region 01
		assertEquals("DICT_I03", item.getChildItemValue("DICT_SEX", "DICT_M", "02").getItemId());
		// DICT_F has no item in region 02, so region 01's I02 is returned.
		assertEquals("DICT_I02", item.getChildItemValue("DICT_SEX", "DICT_F", "02").getItemId());
		// An unknown code gives null even when region 01 is given directly.
		assertNull(item.getChildItemValue("DICT_SEX", "DICT_X", "01"));
		assertEquals("DICT_I03", item.getChildItemValue_nocache("DICT_SEX", "DICT_M", "02").getItemId());
		// forcost also falls back to region 01 when region 07 has no item.
		assertEquals("DICT_I01", item.getChildItemValue_forcost("DICT_SEX", "DICT_M", "07").getItemId());
		// all_forcost also finds I04, which the valid-only reads skip.
		assertEquals("DICT_I04", item.getChildItemValue_all_forcost("DICT_SEX", "DICT_X", "01").getItemId());
		// By value: value 1 in region 02 is "Male 02", and value 2 falls back to region 01's
		// "Female".
		assertEquals("Male 02", item.getChildItemName("DICT_SEX", "1", "02").getItemName());
		assertEquals("Female", item.getChildItemName("DICT_SEX", "2", "02").getItemName());
	}

	@Test
	public void itemByCondition() throws Exception {
		DictionaryItemVO by = new DictionaryItemVO();
		by.setDictionaryCode("DICT_SEX");
		by.setItemCode("DICT_M");
		by.setRegionId("02");
		// Dictionary code, item code and region together give I03, and with region 07 they fall
		// back to region 01's I01.
		assertEquals("DICT_I03", item.getDictionaryItemByCondition(params("dictionaryItem", by))
				.get("getDictionaryItemByCondition").getItemId());
		by.setRegionId("07");
		assertEquals("DICT_I01", item.getDictionaryItemByCondition(params("dictionaryItem", by))
				.get("getDictionaryItemByCondition").getItemId());
		DictionaryItemVO byValue = new DictionaryItemVO();
		byValue.setDictionaryCode("DICT_SEX");
		byValue.setItemValue("2");
		// The plain form finds I02 by value alone, with no region given.
		assertEquals("DICT_I02", item.getDictionaryItemByCondition(byValue).getItemId());
		DictionaryItemVO byId = new DictionaryItemVO();
		byId.setItemId("DICT_I04");
		// An item id on its own is enough.
		assertEquals("DICT_X", item.getDictionaryItemByCondition(byId).getItemCode());
		// An empty condition gives null.
		assertNull(item.getDictionaryItemByCondition(params("dictionaryItem", new DictionaryItemVO())));
	}

	@Test
	public void itemsAboveAValue() throws Exception {
		assertEquals(Arrays.asList("DICT_L3", "DICT_L5", "DICT_L7"), ids(item.getChildItemValue(
				params("dictionaryCode", "DICT_LEVEL", "itemValue", "02")).get("getChildItemValue")));
		// "04" to "07" keep the items above 3; beyond that nothing
		assertEquals(Arrays.asList("DICT_L5", "DICT_L7"), ids(item.getChildItemValue(
				params("dictionaryCode", "DICT_LEVEL", "itemValue", "06")).get("getChildItemValue")));
		// Value "08" is beyond every level item, so the list is empty rather than null.
		assertTrue(item.getChildItemValue(params("dictionaryCode", "DICT_LEVEL", "itemValue", "08"))
				.get("getChildItemValue").isEmpty());
	}

	@Test
	public void itemsByConditionExtensionPropertiesAndObject() throws Exception {
		// This read includes I04, unlike getAllItemsByDictCode.
		assertEquals(Arrays.asList("DICT_I01", "DICT_I02", "DICT_I04"), ids(item.getAllItemByCondition(
				params("dictionaryCode", "DICT_SEX", "regionId", "01")).get("getAllItemByCondition")));
		// Searching by dictionary id instead of code, region 02 holds only I03.
		assertEquals(Arrays.asList("DICT_I03"), ids(item.getAllItemByCondition(
				params("dictionaryId", "DICT_D1", "regionId", "02")).get("getAllItemByCondition")));
		// With neither a code nor an id the result is null.
		assertNull(item.getAllItemByCondition(params("regionId", "01")));
		// The ext column name is also accepted in lower case.
		assertEquals(Arrays.asList("DICT_I01", "DICT_I03"),
				ids(item.selectDictItemByDictCodeAndExt("DICT_SEX", "extfield1", "A")));
		Map<String, String> other = new HashMap<String, String>();
		other.put("itemValue", "1");
		other.put("regionId", "02");
		// Each map entry is an extra filter: value 1 in region 02 leaves I03 alone. A null map
		// gives all four items.
		assertEquals(Arrays.asList("DICT_I03"), ids(item.selectItemsByCodeAndOtherProperties("DICT_SEX", other)));
		assertEquals(4, item.selectItemsByCodeAndOtherProperties("DICT_SEX", null).size());
		assertEquals(Arrays.asList("DICT_I01", "DICT_I02"), ids(item.selectObjectRelByCondition("DICT_U1", "", "DICT_D1")));
		// The type "ORG" narrows user DICT_U1's two items to I02, and an empty object id gives
		// null.
		assertEquals(Arrays.asList("DICT_I02"), ids(item.selectObjectRelByCondition("DICT_U1", "ORG", "DICT_D1")));
		assertNull(item.selectObjectRelByCondition("", "USER", "DICT_D1"));
	}

	@Test
	public void itemBoLookupsForOtherModules() throws Exception {
		// The BO is fetched under its own bean name, not through an ext_ BI name.
		IDictionaryItemBO bo = TestContext.bean("baf_dictionaryItemBO");
		assertEquals("2", bo.getItemByDictCodeAndItemCode("DICT_SEX", "DICT_F").getItemValue());
		assertNull(bo.getItemByDictCodeAndItemCode("DICT_SEX", "DICT_NONE"));
		assertEquals("DICT_M", bo.getItemByIdOrCode("DICT_I03", "").getItemCode());
		// With a null id the code lookup returns I01, which is listed in region 01, not I03.
		assertEquals("DICT_I01", bo.getItemByIdOrCode(null, "DICT_M").getItemId());
	}

	@Test
	public void addUpdateDeleteKeepTheCacheInStep() throws Exception {
		// with nothing cached, a cache read goes to the database and caches nothing
		assertEquals(Arrays.asList("DICT_E1", "DICT_E2"), ids(item.getAllItemsByDictCode("DICT_EDIT")));
		assertNull(Constant.dicHashMap.get("DICT_EDIT"));
		// A copy of the database list is put into the cache by hand, and the idsOf asserts show
		// the service editing this same list object on add, update and delete.
		List<DictionaryItemVO> cached = new ArrayList<DictionaryItemVO>(item.getAllItemsByDictCode("DICT_EDIT"));
		Constant.dicHashMap.put("DICT_EDIT", cached);
		try {
			DictionaryItemVO added = new DictionaryItemVO();
			added.setDictionaryId("DICT_D4");
			added.setItemCode("DICT_E3");
			added.setItemValue("3");
			added.setItemName("Three");
			added.setRegionId("01");
			// The add fills in a generated id and the valid flag on the VO that was passed in.
			item.trans_addDictItem(added);
			assertTrue(added.getItemId().length() > 0);
			assertEquals("Y", added.getIsValid());
			// The new item is found both through the cache and through the database, so the add
			// reached both.
			assertEquals("DICT_E3", item.getChildItemValue("DICT_EDIT", "DICT_E3", "01").getItemCode());
			assertEquals("DICT_E3", item.getChildItemValue_nocache("DICT_EDIT", "DICT_E3", "01").getItemCode());

			DictionaryItemVO changed = item.getDictItemById(params("itemId", "DICT_E1")).get("getDictItemById");
			changed.setItemName("Uno");
			item.trans_updateDictItem(changed);
			assertEquals("Uno", item.getChildItemName("DICT_EDIT", "1", "01").getItemName());
			assertEquals("Uno", item.getDictItemById(params("itemId", "DICT_E1")).get("getDictItemById").getItemName());
			// E1 was updated last and now sits at the end of the cached list, after E2 and the
			// added item.
			assertEquals(Arrays.asList("DICT_E2", added.getItemId(), "DICT_E1"), idsOf(cached));

			// Deletes E2 and the added item from both the cache and the table.
			item.trans_deleteDictItems(new String[] { "DICT_E2", added.getItemId() });
			assertEquals(Arrays.asList("DICT_E1"), idsOf(cached));
			assertNull(item.getDictItemById(params("itemId", "DICT_E2")));
			// Only E1 is left under DICT_D4.
			assertEquals(1, item.getAllItemByCondition(params("dictionaryId", "DICT_D4")).get("getAllItemByCondition").size());
			// a first id "" skips the whole batch
			item.trans_deleteDictItems(new String[] { "", "DICT_E1" });
			assertEquals(Arrays.asList("DICT_E1"), idsOf(cached));
		} finally {
			Constant.dicHashMap.remove("DICT_EDIT");
		}
	}

	/**
	 * Keeps every id with no DICT_ filter, so the generated id of the added item is compared
	 * whatever form it takes.
	 */
	private static List<String> idsOf(List<DictionaryItemVO> list) {
		List<String> ids = new ArrayList<String>();
		for (DictionaryItemVO i : list) {
			ids.add(i.getItemId());
		}
		return ids;
	}

	@Test
	public void cachedListIsReadInsteadOfTheDatabase() throws Exception {
		// This item is cached but does not exist in the database, which shows which reads use the
		// cache.
		DictionaryItemVO only = new DictionaryItemVO();
		only.setItemId("DICT_C_ONLY");
		only.setItemCode("DICT_M");
		only.setItemValue("1");
		only.setRegionId("01");
		only.setExtField1("A");
		List<DictionaryItemVO> cached = new ArrayList<DictionaryItemVO>(Arrays.asList(only));
		Constant.dicHashMap.put("DICT_SEX", cached);
		try {
			assertEquals(Arrays.asList("DICT_C_ONLY"), ids(item.getAllItemsByDictCode("DICT_SEX")));
			// The only cached item is in region 01, and region 02 falls back to it.
			assertEquals("DICT_C_ONLY", item.getChildItemValue("DICT_SEX", "DICT_M", "02").getItemId());
			assertEquals(Arrays.asList("DICT_C_ONLY"), ids(item.selectDictItemByDictCodeAndExt("DICT_SEX", "EXTFIELD1", "A")));
			// An ext column that the cached items do not match gives an empty list.
			assertTrue(item.selectDictItemByDictCodeAndExt("DICT_SEX", "EXTFIELD9", "A").isEmpty());
			// the database read is unchanged
			assertEquals(3, item.getAllItemsByDictCode(params("dictionaryCode", "DICT_SEX")).get("getAllItemsByDictCode").size());
			// forcost reads the database only for an item the cache lacks
			assertEquals("DICT_I02", item.getChildItemValue_forcost("DICT_SEX", "DICT_F", "01").getItemId());
		} finally {
			// Removing the entry lets later reads of DICT_SEX go to the database again.
			Constant.dicHashMap.remove("DICT_SEX");
		}
	}
}
