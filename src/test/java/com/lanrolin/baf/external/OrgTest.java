/*
 * Exercises the organization, object-type and group business interfaces against fixed test rows,
 * asserting the ids, names, page figures and flags that come back. The organization bean is
 * fetched once before any test and shared by all of them; the other beans are fetched inside the
 * tests that use them. The helpers build Hashtable arguments for the map-style overloads, reduce
 * result lists to id strings so they can be compared with expected lists in order, and build a
 * rights-check user with a fixed id. Map-style calls return their result under the method's name,
 * read back with get. Entries put into Constant.orgMap are removed in finally, so later tests see
 * the shared cache as it was.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.*;

import com.lanrolin.baf.external.org.group.bi.IGroupBI;
import com.lanrolin.baf.external.org.objecttype.bi.IObjectTypeBI;
import com.lanrolin.baf.external.org.organization.bi.IOrganizationBI;
import com.lanrolin.baf.external.org.organization.bi.IOrganizationExtBI;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.group.bo.IGroupRelBO;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.vo.PageVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * org/organization, org/objecttype, org/group through their BI beans; rows from testdata/org.sql:
 * ORG01 Root > ORG0101 Dept A > ORG010101 Team A1 > ORG01010101 Crew A1; ORG0101 > ORGP01 Post A;
 * ORG01 > ORG0102 Dept B > Crew B1, Crew B2, Ten B3, ORGP02 Post B; user ORG_U001 under Dept A and Post A.
 */
public class OrgTest {

	private static IOrganizationBI bi;

	/**
	 * JUnit runs this once, before the first test of the class.
	 */
	@BeforeClass
	public static void load() {
		bi = TestContext.bean("ext_baf_organizationBI");
	}

	/**
	 * Reads the arguments as key, value, key, value, casting each key to String; params("orgid",
	 * "ORG0101") gives {orgid=ORG0101} and no arguments give an empty map. An odd count makes kv[i
	 * + 1] throw ArrayIndexOutOfBoundsException, and Hashtable throws NullPointerException on a
	 * null key or value, so a missing value has to be passed as "" instead.
	 */
	private static Hashtable<String, Object> params(Object... kv) {
		Hashtable<String, Object> p = new Hashtable<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			p.put((String) kv[i], kv[i + 1]);
		return p;
	}

	/**
	 * Keeps list order and maps each element to its id through the first instanceof that matches.
	 * Any other element type is cast to String, so a list of another VO throws ClassCastException,
	 * and a null element fails every instanceof and is added as null.
	 */
	private static List<String> ids(List<?> list) {
		List<String> r = new ArrayList<String>();
		for (Object o : list)
			r.add(o instanceof OrganizationVO ? ((OrganizationVO) o).getOrgid()
					: o instanceof OrgTreeVO ? ((OrgTreeVO) o).getObjectid()
					: o instanceof ObjectTypeVO ? ((ObjectTypeVO) o).getObjecttypeid()
					: o instanceof GroupVO ? ((GroupVO) o).getGroupId()
					: o instanceof GroupMemberVo ? ((GroupMemberVo) o).getObjectId() : (String) o);
		return r;
	}

	/**
	 * Returns a plain ArrayList so assertEquals compares it with ids(...) through List.equals,
	 * which checks both the elements and their order.
	 */
	private static List<String> list(String... s) {
		List<String> r = new ArrayList<String>();
		for (String x : s)
			r.add(x);
		return r;
	}

	/**
	 * The user id is always ORG_U001, the one fixture user; only the login name, the admin flag
	 * ("Y" or "N") and the post ids change between calls, and null post ids mean no post is given.
	 */
	private static UserVO user(String loginName, String isAdmin, String postIds) {
		UserVO u = new UserVO();
		u.setUserId("ORG_U001");
		u.setLoginName(loginName);
		u.setIsAdmin(isAdmin);
		u.setPostIds(postIds);
		return u;
	}

	@Test
	public void orgByIdNameCodeAndIds() throws Exception {
		// The type name "LocalNet" is filled into the returned org together with the org row.
		OrganizationVO vo = (OrganizationVO) bi.selectByPrimaryKey(params("orgid", "ORG0101")).get("selectByPrimaryKey");
		assertEquals("ORGT Dept A", vo.getOrgname());
		assertEquals("LocalNet", vo.getObjecttypename());
		assertEquals("ORG01", bi.selectByPrimaryKey("ORG0101").getParentorgid());
		// The map overload gives null, not an empty map, for an unknown id, whereas
		// selectOrgNameById gives an empty map for an empty ID.
		assertNull(bi.selectByPrimaryKey(params("orgid", "ORG_NONE")));
		assertEquals("ORGT Dept A", bi.selectOrgNameById("ORG0101"));
		assertEquals("ORGT Post A", bi.selectOrgNameById(params("ID", "ORGP01")).get("orgName"));
		assertEquals("ORGT Post A", bi.selectPostNameById(params("ID", "ORGP01")).get("selectPostNameById"));
		assertNull(bi.selectPostNameById(""));
		assertTrue(bi.selectOrgNameById(params("ID", "")).isEmpty());
		assertEquals("ORG0101", bi.selectOrgByOrgCode("ORGC0101").getOrgid());
		assertNull(bi.selectOrgByOrgCode(""));
		// The result does not follow argument order: ORG0101 is asked for first, but ORG01 comes
		// back first.
		assertEquals(list("ORG01", "ORG0101"), ids(bi.selectOrgByOrgIds(new String[] { "ORG0101", "ORG01" })));
		assertEquals(list("ORG0101"), ids(bi.selectOrgListByName("ORGT Dept A")));
		assertNull(bi.selectOrgListByName(""));
		assertEquals("ORG01", bi.selectParentOrgByOrgId("ORG0101").getOrgid());
		// The root has no parent row, so the lookup returns null.
		assertNull(bi.selectParentOrgByOrgId("ORG01"));
	}

	@Test
	public void pageByExampleAndItsBounds() throws Exception {
		OrganizationVO example = new OrganizationVO();
		example.setOrgname("ORGT");
		// "ORGT" matches all ten named rows. With page size 4 there are 3 pages (4 + 4 + 2), and
		// page 99 is brought down to the last page, which holds records 9 and 10: ORGP02 and
		// ORG010203.
		PageVO page = bi.selectForPage(params("OrganizationVO", example, "pageNum", 99, "pageSize", 4)).get("selectForPage");
		assertEquals(10, page.getTotalRecord());
		assertEquals(3, page.getPageCount());
		assertEquals(3, page.getPageNum());
		assertEquals(list("ORGP02", "ORG010203"), ids(page.getList()));
		// Page 0 is raised to page 1, which holds the first four rows.
		page = bi.selectForPage(example, 0, 4, 0).get("selectForPage");
		assertEquals(1, page.getPageNum());
		assertEquals(list("ORG01", "ORG0101", "ORG010101", "ORG01010101"), ids(page.getList()));
		try {
			// A page size of 0 has to raise BIException; the empty catch below is the path on
			// which the test passes.
			bi.selectForPage(example, 1, 0, 0);
			fail("page size 0");
		} catch (BIException expected) {
		}
	}

	@Test
	public void pageByConditionsFollowsRights() throws Exception {
		// admin: every unit whose name contains the text
		PageVO page = bi.selectForPageByConditions(params("user", user("org_zhang", "Y", null), "objectCategory", "O",
				"rightFactorCode", "ORG_RF", "objectName", "ORGT Crew", "pageNum", 1, "pageSize", 10)).get("selectForPageByConditions");
		// "Ten B3" does not contain "ORGT Crew", so only the three crews match.
		assertEquals(list("ORG01010101", "ORG010201", "ORG010202"), ids(page.getList()));
		// Post B is not special: the user's own rights (Dept B subtree and, through Post A, Team A1 subtree)
		page = bi.selectForPageByConditions(user("org_zhang", "N", "ORGP02"), "ORG_RF", "O", "", "", 3, 2, 0).get("selectForPageByConditions");
		assertEquals(6, page.getTotalRecord());
		assertEquals(list("ORG010202", "ORG010203"), ids(page.getList()));
		// Post A has authdataflag Y: only its own grant
		page = bi.selectForPageByConditions(user("org_zhang", "N", "ORGP01"), "ORG_RF", "O", null, null, 1, 10, 0).get("selectForPageByConditions");
		assertEquals(list("ORG010101", "ORG01010101"), ids(page.getList()));
		// Category "P" returns posts instead of units. With the text "ORGT" and the next argument
		// "ORGCP", both posts match.
		page = bi.selectForPageByConditions(user("org_zhang", "Y", null), "ORG_RF", "P", "ORGT", "ORGCP", 1, 10, 0).get("selectForPageByConditions");
		assertEquals(list("ORGP01", "ORGP02"), ids(page.getList()));
		// With no user in the map the call returns null instead of a page.
		assertNull(bi.selectForPageByConditions(params("objectCategory", "O", "rightFactorCode", "ORG_RF")));
		// A non-admin user with no right factor code gets null.
		assertNull(bi.selectForPageByConditions(user("org_zhang", "N", null), null, "O", "", "", 1, 10, 0));
	}

	@Test
	public void childOrgsAndTreeLevels() throws Exception {
		assertEquals(list("ORG0101", "ORG0102"), ids(bi.selectNextOrg(params("orgid", "ORG01")).get("selectNextOrg")));
		// An empty org id lists the top level, and the root ORG01 is in it.
		assertTrue(ids(bi.selectNextOrg("").get("selectNextOrg")).contains("ORG01"));
		// first display: the "Y" rows, else the first child of type 10
		assertEquals(list("ORG0101"), ids(bi.selectNextOrgById("ORG01")));
		// Dept B has no "Y" row, so its first child of type 10, Ten B3, is shown.
		assertEquals(list("ORG010203"), ids(bi.selectNextOrgById("ORG0102")));
		// An empty id returns null rather than an empty list.
		assertNull(bi.selectNextOrgById(""));
		// sa and admins walk the tree; others start at their granted nodes
		List<OrgTreeVO> level = bi.selectNextObject(params("user", user("SA", "N", null), "orgid", "ORG0101", "rightFactorCode", "")).get("selectNextObject");
		assertEquals(list("ORG010101", "ORGP01", "ORG_U001"), ids(level));
		assertEquals("Y", level.get(2).getIsleaf());
		assertEquals(1, level.get(0).getChildNum());
		assertTrue(ids(bi.selectNextObject(user("u", "Y", null), "", "").get("selectNextObject")).contains("ORG01"));
		// ORGP02 gives no special rights, so the starting nodes are the user's own grants: Team A1
		// (reached through Post A) and Dept B.
		level = bi.selectNextObject(user("org_zhang", "N", "ORGP02"), "", "ORG_RF").get("selectNextObject");
		assertEquals(list("ORG010101", "ORG0102"), ids(level));
		assertEquals(list("ORG010101"), ids(bi.selectNextObject(user("org_zhang", "N", "ORGP01"), "", "ORG_RF").get("selectNextObject")));
		// With a parent org given, the children of Dept B are listed even for a non-admin user.
		assertEquals(list("ORG010201", "ORG010202", "ORGP02", "ORG010203"),
				ids(bi.selectNextObject(user("org_zhang", "N", null), "ORG0102", "ORG_RF").get("selectNextObject")));
		// A non-admin user with neither an org id nor a right factor code gets null.
		assertNull(bi.selectNextObject(user("org_zhang", "N", null), "", ""));
		// child objects by the kinds asked for
		List<OrgTreeVO> children = bi.selectChildObject(params("objectType", "O", "parentObjectId", "ORG0101")).get("selectChildObject");
		assertEquals(list("ORG010101"), ids(children));
		assertEquals("N", children.get(0).getIsleaf());
		assertEquals(list("ORG010101", "ORGP01"), ids(bi.selectChildObject("OP", "ORG0101")));
		assertEquals(list("ORG010101", "ORG_U001"), ids(bi.selectChildObject("OE", "ORG0101")));
		children = bi.selectChildObject("OEP", "ORG0101");
		assertEquals(list("ORG010101", "ORGP01", "ORG_U001"), ids(children));
		// Post A is not a leaf because ORG_U001 sits under it.
		assertEquals("N", children.get(1).getIsleaf());
		// Without O in the kinds asked for, the call returns null.
		assertNull(bi.selectChildObject("EP", "ORG0101"));
		// ORG_U001 has two tree rows, one under Dept A and one under Post A.
		assertEquals(2, bi.selectByObjectid("ORG_U001").size());
	}

	@Test
	public void codeCheck() throws Exception {
		// "Y" means the code is already in use. An unknown code and an empty code both give "N".
		assertEquals("Y", bi.checkCode(params("orgCode", "ORGC0101")).get("checkCode"));
		assertEquals("N", bi.checkCode("ORGC_NONE").get("checkCode"));
		assertEquals("N", bi.checkCode("").get("checkCode"));
	}

	@Test
	public void bureauExtensionAndFullPath() throws Exception {
		// For Team A1, the province is the root and the native net is Dept A.
		OrganizationVO vo = bi.selectBureauInfo("ORG010101");
		assertEquals("ORG01", vo.getProvinceId());
		assertEquals("ORGB01", vo.getProvinceCode());
		assertEquals("ORGT Dept A", vo.getNativeNetName());
		assertEquals("ORGB0101", bi.selectBureauInfo_cache("ORG010101").getNativeNetCode());
		vo = bi.selectOrgAndExtOrgById("ORG0101");
		// Extension columns are exposed by alias in extMap; "orgArea" carries the same "D1" that
		// strfield1 returns below.
		assertEquals("D1", vo.getExtMap().get("orgArea"));
		assertEquals("ORG_DUTY_ALL", vo.getExtMap().get("orgDutyTable"));
		IOrganizationExtBI ext = TestContext.bean("ext_baf_organizationExtBI");
		assertEquals("D1", ext.selectExtByOrgId("ORG0101").getStrfield1());
		// An org with no extension row still yields a non-null VO whose fields are null.
		assertNull(ext.selectExtByOrgId("ORG_NONE").getStrfield8());
		// full path and its short form (the first two levels dropped when deeper than two)
		assertEquals("ORGT Root→ORGT Dept A→ORGT Team A1→ORGT Crew A1", bi.getOrgFullPath("ORG01010101", true));
		// Crew A1 sits four levels deep, so the short form keeps only its last two levels.
		assertEquals("ORGT Team A1→ORGT Crew A1", bi.getOrgFullPath_nocache("ORG01010101", false));
		// Dept A is only two levels deep, so the short form keeps both levels.
		assertEquals("ORGT Root→ORGT Dept A", bi.getOrgFullPath(params("orgId", "ORG0101", "isFullPath", false)).get("getOrgFullPath"));
		// An empty id gives an empty string, not null.
		assertEquals("", bi.getOrgFullPath("", true));
	}

	@Test
	public void businessLookups() throws Exception {
		// Returns Dept A and the units below it that carry business ORG_BD.
		assertEquals(list("ORG0101", "ORG010101", "ORG01010101"), ids(bi.getOrgsByBusiness("ORG0101", "ORG_BD")));
		assertTrue(bi.HasBussiness("ORG01", "ORG_BD"));
		assertFalse(bi.HasBussiness("ORG010203", "ORG_BD"));
		assertEquals(list("ORG010201", "ORG010202"), ids(bi.selectNextOrgByBusinessId("ORG0102", "ORG_BUS01", "06")));
		assertNull(bi.selectNextOrgByBusinessId("ORG0102", "", "06"));
		// type "2" (Root): every org below; otherwise the children
		assertEquals(list("ORG01010101", "ORG010201", "ORG010202"), ids(bi.selectOrgByNativeNetId("ORG01", "ORG_BUS01", "06")));
		assertEquals(list("ORG010201", "ORG010202"), ids(bi.selectOrgByNativeNetId("ORG0102", "ORG_BUS01", "06")));
		assertEquals(list("ORG010201", "ORG010202"), ids(bi.selectNextOrgByBusinessCode("ORG0102", "ORG_BD", "06")));
		// Six orgs below the root carry ORG_BD.
		assertEquals(6, bi.selectOrgByNativeNetIdAndBusinessCode("ORG01", "ORG_BD").size());
		assertEquals(list("ORG010101"), ids(bi.selectOrgByNativeNetIdAndBusinessCode("ORG0101", "ORG_BD")));
		assertEquals(list("ORG0101"), ids(bi.selectParentOrgByNetId("ORG010101", "ORG_BUS01", "02")));
		// An empty business id drops the business filter, and the phone alone still finds Dept A.
		assertEquals(list("ORG0101"), ids(bi.selectUnitByPhoneAndBusinessId("13900009101", "")));
		assertEquals(list("ORG0101"), ids(bi.selectUnitByPhoneAndBusinessId("13900009101", "ORG_BUS01")));
		// An empty phone number gives null.
		assertNull(bi.selectUnitByPhoneAndBusinessId("", ""));
		assertEquals(list("ORG0101"), ids(bi.selectOrgByUserIdAndBusinessId("ORG_U001", "ORG_BUS01")));
		// Here an empty business id gives null, unlike the phone lookup above.
		assertNull(bi.selectOrgByUserIdAndBusinessId("ORG_U001", ""));
	}

	@Test
	public void superiorsAndParentsByType() throws Exception {
		// The lowercase "localnet" finds Dept A, whose type name reads "LocalNet".
		assertEquals("ORG0101", bi.selectSuperOrgs("ORG_U001", "localnet").getOrgid());
		assertNull(bi.selectSuperOrgs("ORG_U001", "County"));
		// from the cache by type code; the cached orgs keep their type names
		OrganizationVO root = bi.selectByPrimaryKey("ORG01"), dept = bi.selectByPrimaryKey("ORG0101");
		// The cache is seeded with rows just read from the database so that the _cache variant has
		// entries to walk; the finally block removes them again.
		Constant.orgMap.put("ORG01", root);
		Constant.orgMap.put("ORG0101", dept);
		try {
			assertEquals("ORG0101", bi.selectSuperOrgs_cache("ORG0101", "02").getOrgid());
			// The cached Dept A object still has its type name after the cache lookup.
			assertEquals("LocalNet", dept.getObjecttypename());
		} finally {
			Constant.orgMap.remove("ORG01");
			Constant.orgMap.remove("ORG0101");
		}
		// The result depends on the filter given: none gives Dept A, right factor ORG_RF gives
		// Dept B, and business ORG_BUS01 gives Dept A.
		assertEquals(list("ORG0101"), ids(bi.selectLocalOrgs("ORG_U001", "", "")));
		assertEquals(list("ORG0102"), ids(bi.selectLocalOrgs("ORG_U001", "ORG_RF", null)));
		assertEquals(list("ORG0101"), ids(bi.selectLocalOrgs("ORG_U001", null, "ORG_BUS01")));
		// several matching superiors: the nearest one
		assertEquals("ORG01010101", bi.selectSuperOrgInfo("ORG01010101", "", "ORG_BD").getOrgid());
		assertEquals("ORG0101", bi.selectSuperOrgInfo("ORG_U001", "02", null).getOrgid());
		// The whole chain is returned, from the starting org up to the root, nearest first.
		assertEquals(list("ORG01010101", "ORG010101", "ORG0101", "ORG01"), ids(bi.selectSuperOrgInfo_mult("ORG01010101", null, "ORG_BD")));
		assertEquals("ORG0101", bi.selectParentOrgByConditon("ORG01010101", "02", "").getOrgid());
		assertEquals("ORG01", bi.selectParentOrgByConditon("ORG01010101", "01", "ORG_BUS01").getOrgid());
		assertNull(bi.selectParentOrgByConditon("", "02", ""));
		// Returns the org ids themselves, so the result is compared without going through ids().
		assertEquals(list("ORG010101", "ORG0102"), bi.selectOrgIdByUserId("ORG_U001"));
		assertNull(bi.selectOrgIdByUserId(""));
		assertEquals(list("ORG0102"), ids(bi.selectProfileUnitByUserId("ORG_U001")));
		assertEquals(list("ORG0102"), ids(bi.selectProfileUnitByLoginName("org_zhang")));
		assertNull(bi.selectProfileUnitByLoginName(""));
		assertEquals(list("ORG0101"), ids(bi.selectOrgByExtCondition("ORG01", "orgArea", "D1")));
		// An unknown extension alias gives null.
		assertNull(bi.selectOrgByExtCondition("ORG01", "noSuchAlias", "D1"));
	}

	@Test
	public void crewAndDutyCheck() throws Exception {
		// Crew B1 is never on duty, Crew B2 has no schedule (always on duty)
		assertEquals("ORG010202", bi.selectCrewByCondition("ORG0102", "ORG_BUS01", "06").getOrgid());
		// nobody on duty: the first crew
		assertEquals("ORG01010101", bi.selectCrewByCondition("ORG010101", "ORG_BUS01", "06").getOrgid());
		assertNull(bi.selectCrewByCondition("ORG0102", "", "06"));
		// Crew B2 has no schedule and is on duty.
		assertTrue(bi.isDeptDuty("ORG010202"));
		assertTrue(bi.isDeptDuty("ORG0101"));
		assertTrue(bi.isDeptDuty("ORG010101"));
		// Crew B1 is never on duty.
		assertFalse(bi.isDeptDuty("ORG010201"));
		// today is in IDD_HOLIDAYS: "+" (holidays only) is on duty, "-" (workdays only) is not
		assertTrue(bi.isDeptDuty("ORG0102"));
		assertFalse(bi.isDeptDuty("ORG01"));
		// An empty id counts as not on duty.
		assertFalse(bi.isDeptDuty(""));
		// empty fields of a schedule: no TIME is any time of day, an empty begin is off duty
		assertTrue(bi.isDeptDuty("ORG010203"));
		assertFalse(bi.isDeptDuty("ORGP02"));
	}

	@Test
	public void nextObjectTypes() throws Exception {
		IObjectTypeBI types = TestContext.bean("ext_baf_objectTypeBI");
		// Type 3 has two child types, 4 and 5.
		assertEquals(list("4", "5"), ids(types.selectNextByTypeId(params("objecttypeid", "3")).get("selectNextByTypeId")));
		// one child type: the children of type code "08" are added
		assertEquals(list("6", "11"), ids(types.selectNextByTypeId(params("objecttypeid", "5")).get("selectNextByTypeId")));
		// none: the children of type code "09"
		assertEquals(list("12"), ids(types.selectNextByTypeId(params("objecttypeid", "6")).get("selectNextByTypeId")));
		// With no type id, the call returns at least twelve types.
		assertTrue(types.selectNextByTypeId(params()).get("selectNextByTypeId").size() >= 12);
	}

	@Test
	public void groupsAndMembers() throws Exception {
		IGroupBI groups = TestContext.bean("ext_baf_groupBI");
		assertEquals(list("ORG_G01", "ORG_G02"), ids(groups.getGroupVOByUserId("ORG_U001")));
		assertEquals(list("ORG_G01", "ORG_G02"), ids(groups.getGroupVOByLoginName("org_zhang")));
		List<GroupMemberVo> members = groups.getMembersByGroupId("ORG_G01");
		// Members can be units or users. A unit member also carries its name (next assertion).
		assertEquals(list("ORG0102", "ORG_U001"), ids(members));
		assertEquals("ORGT Dept B", members.get(0).getObjectName());
		assertEquals(list("ORGP01"), ids(groups.getMembersByGroupCode("ORGG2")));
		// An unknown group gives an empty list, not null.
		assertTrue(groups.getMembersByGroupId("ORG_NONE").isEmpty());
		GroupRel rel = new GroupRel();
		rel.setRelationId("ORG_REL1");
		rel.setGroupId("ORG_G03");
		rel.setObjectId("ORG_BULLETIN");
		rel.setObjectTable("BAF_BULLETIN");
		((IGroupRelBO) TestContext.bean("baf_groupRelBO")).addGroupRel(rel);
		assertEquals("ORG_G03", TestContext.jdbc().queryForObject(
				"SELECT GROUPID FROM BAF_ORG_GROUP_REL WHERE RELATIONID = 'ORG_REL1'", String.class));
	}
}
