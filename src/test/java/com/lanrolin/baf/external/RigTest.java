/*
 * Checks the rights services (operate rights, authorizations, data-right trees, factors, factor
 * types and operate groups) and the module menu against the rows of testdata/rig.sql, each service
 * taken as a bean from TestContext. Most calls pass a Hashtable of named arguments and read the
 * result under the method's own name; a few use plain-argument overloads. Answers depend on who
 * asks: sa sees everything, RIG_U1 sees what its grants allow. Some queries also narrow to the
 * login org of the user set through UIDataHandler, which signOut clears after each test. Row lists
 * become space-joined strings, so one assertEquals checks ids, flags and order together.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

import com.lanrolin.baf.external.module.bi.IModuleBI;
import com.lanrolin.baf.external.rig.authorize.bi.IDataRightAuthorizeBI;
import com.lanrolin.baf.external.rig.authorize.bi.IOperateAuthorizeBI;
import com.lanrolin.baf.external.rig.factor.bi.DataRightFactorBIImpl;
import com.lanrolin.baf.external.rig.factor.bi.IDataRightFactorTypeBI;
import com.lanrolin.baf.external.rig.group.bi.IOperateGroupBI;
import com.lanrolin.baf.external.rig.group.bi.IOperateGroupRightBI;
import com.lanrolin.baf.external.rig.group.bo.IOperateGroupBO;
import com.lanrolin.baf.external.rig.right.bi.IOperateRightBI;
import com.lanrolin.baf.module.common.valueobj.ElementVO;
import com.lanrolin.baf.module.common.valueobj.ModuleVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.baf.ui.UIDataHandler;

/**
 * rig (rights, authorizations, data rights, factors, operate groups) and module, called as the
 * host calls them. Rows: testdata/rig.sql. RIG_U1 holds E2 itself, group RIG_G1 (M1, M2, E1) and
 * M4 through post RIG_P1 of org RIG_O1, and M3, E4 through unit RIG_O2.
 */
public class RigTest {

	/**
	 * JUnit builds a new instance for each test method, so these beans are looked up again for
	 * every test.
	 */
	private final IOperateRightBI rightBI = TestContext.bean("ext_baf_operateRightBI");
	private final IOperateAuthorizeBI authBI = TestContext.bean("ext_baf_operateAuthorizeBI");
	private final IDataRightAuthorizeBI dataBI = TestContext.bean("ext_baf_dataRightAuthorizeBI");
	private final DataRightFactorBIImpl factorBI = TestContext.bean("ext_baf_dataRightFactorBI");
	private final IDataRightFactorTypeBI typeBI = TestContext.bean("ext_baf_dataRightFactorTypeBI");
	private final IOperateGroupBI groupBI = TestContext.bean("ext_baf_operateGroupBI");

	/**
	 * A login user's org and operate cache change what later calls return. It is cleared here,
	 * which also covers a test that fails before its own reset.
	 */
	@After
	public void signOut() {
		UIDataHandler.setCurrentLoginUser(null);
	}

	/**
	 * Pairs alternate key then value. Hashtable rejects null keys and values, so an absent
	 * argument is left out rather than passed as null.
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/**
	 * Only id and login name are set; tests add a login org or operate cache where they need one.
	 */
	private static UserVO user(String userId, String loginName) {
		UserVO u = new UserVO();
		u.setUserId(userId);
		u.setLoginName(loginName);
		return u;
	}

	/**
	 * SA carries the login name "sa", the user the expectations treat as seeing every right.
	 */
	private static final UserVO SA = user("RIG_SA", "sa");
	private static final UserVO U1 = user("RIG_U1", "rig_zhang");

	/** "id:flag,flag ..." of each row, in order */
	private static <T> String rows(List<T> list, Function<T, String> f) {
		// Keeps list order, so any change to a query's ordering breaks the expected strings.
		List<String> out = new ArrayList<String>();
		for (T t : list) {
			out.add(f.apply(t));
		}
		return String.join(" ", out);
	}

	/**
	 * Sorts the rendered rows as strings, so ids compare character by character: "RIG_A11" comes
	 * before "RIG_A2".
	 */
	private static <T> String sorted(List<T> list, Function<T, String> f) {
		List<String> out = new ArrayList<String>();
		for (T t : list) {
			out.add(f.apply(t));
		}
		Collections.sort(out);
		return String.join(" ", out);
	}

	private static String rights(List<OperateRightVO> l) {
		// Renders id:isLeaf,isSelect; an unset flag prints as "null", which some expectations
		// below rely on.
		return rows(l, r -> r.getRightId() + ":" + r.getIsLeaf() + "," + r.getIsSelect());
	}

	private static String elements(List<ElementVO> l) {
		return rows(l, e -> e.getElementId());
	}

	/** sorted: one of the built queries has no order */
	private static String nodes(List<DataRightVO> l) {
		// Flags are isLeaf, isSelect, showCheckBox and isAuthPath in that order, for example
		// "RIG_A1:N,N,Y,Y".
		return sorted(l, d -> d.getId() + ":" + d.getIsLeaf() + "," + d.getIsSelect() + "," + d.getShowCheckBox() + ","
				+ d.getIsAuthPath());
	}

	// "sa" sees the whole tree (leaf flags from the element table), others their own rights (leaf from childNum)
	@Test
	public void childRightsForSaAndForUser() throws Exception {
		// G1 holds M2 but not M3 or M4, so only M2 is selected, and M4 is the only leaf.
		assertEquals("RIG_M2:N,Y RIG_M3:N,N RIG_M4:Y,N", rights(rightBI.getChildren(
				params("user", SA, "groupId", "RIG_G1", "parentRightId", "RIG_M1")).get("getChildren")));
		// Under M2, E1 is selected as a member of G1 and E2 is not. E2 is non-leaf here for sa but
		// a leaf for U1 below.
		assertEquals("RIG_E1:Y,Y RIG_E2:N,N", rights(rightBI.getChildren(
				params("user", SA, "groupId", "RIG_G1", "parentRightId", "RIG_M2")).get("getChildren")));
		// U1 gets the same rows because it holds M2, M3 and M4.
		assertEquals("RIG_M2:N,Y RIG_M3:N,N RIG_M4:Y,N", rights(rightBI.getChildren(
				params("user", U1, "groupId", "RIG_G1", "parentRightId", "RIG_M1")).get("getChildren")));
		// With no groupId nothing is selected, and U1's two elements are both leaves.
		assertEquals("RIG_E1:Y,N RIG_E2:Y,N", rights(rightBI.getChildren(
				params("user", U1, "parentRightId", "RIG_M2")).get("getChildren")));
		// Without a user the whole result table is null, not just an empty list.
		assertNull(rightBI.getChildren(params("parentRightId", "RIG_M1")));
	}

	// A group's rights, with leaf flags by tree code (isLeaf "Y") or straight from the query
	@Test
	public void groupRights() throws Exception {
		// With isLeaf "Y", an empty parent gives the top level, and isSelect is never set here, so
		// it prints "null".
		assertEquals("RIG_M1:N,null", rights(rightBI.getChildrenByGroupId(
				params("groupId", "RIG_G1", "parentRightId", "", "isLeaf", "Y")).get("getChildrenByGroupId")));
		// The flag is matched without regard to case: "y" works like "Y".
		assertEquals("RIG_E1:Y,null", rights(rightBI.getChildrenByGroupId(
				params("groupId", "RIG_G1", "parentRightId", "RIG_M2", "isLeaf", "y")).get("getChildrenByGroupId")));
		// Without isLeaf the query's own flag is used, so M2 is reported as a leaf although E1
		// sits below it.
		assertEquals("RIG_M2:Y,null", rights(rightBI.getChildrenByGroupId(
				params("groupId", "RIG_G1", "parentRightId", "RIG_M1")).get("getChildrenByGroupId")));
		// A groupId of one space counts as missing and yields null.
		assertNull(rightBI.getChildrenByGroupId(params("groupId", " ")));
	}

	// Rights an object holds directly
	@Test
	public void rightsOfAnObject() throws Exception {
		// Rights held by an object do not depend on who asks: sa and U1 get the same rows, with M3
		// selected because unit RIG_O2 holds it.
		for (UserVO u : Arrays.asList(SA, U1)) {
			assertEquals("RIG_M2:N,N RIG_M3:N,Y RIG_M4:Y,N", rights(rightBI.getChildrenByUser(params("user", u,
					"objectId", "RIG_O2", "objectCategory", "O", "parentRightId", "RIG_M1")).get("getChildrenByUser")));
		}
		// U1 holds E2 itself, so only E2 appears under M2; an empty parent gives an empty list
		// instead of null.
		assertEquals("RIG_E2:Y,null", rights(rightBI.getChildrenByObjUserId(
				params("userId", "RIG_U1", "parentRightId", "RIG_M2")).get("getChildrenByObjUserId")));
		assertTrue(rightBI.getChildrenByObjUserId(params("userId", "RIG_U1", "parentRightId", ""))
				.get("getChildrenByObjUserId").isEmpty());
	}

	// Element rights; "#" lists; the signed-in user's login org limits the grants
	@Test
	public void elementRightsOfAUser() throws Exception {
		// RIG_USER gives E1 through group RIG_G1 and E2 held directly. An element code narrows to
		// that button, here btnDel to E2.
		assertEquals("RIG_E1 RIG_E2", elements(rightBI.selectRightByUserId(
				params("userId", "RIG_U1", "moduleCode", "RIG_USER", "elementCode", "")).get("selectRightByUserId")));
		assertEquals("RIG_E2", elements(rightBI.selectRightByUserId(
				params("userId", "RIG_U1", "moduleCode", "RIG_USER", "elementCode", "btnDel")).get("selectRightByUserId")));
		// "#" joins module codes, adding RIG_ORG's E4 held through unit RIG_O2; btnAdd then keeps
		// E1 and E4.
		assertEquals("RIG_E1 RIG_E2 RIG_E4", elements(rightBI.selectRightByUserId("RIG_U1", "RIG_USER#RIG_ORG", "")));
		assertEquals("RIG_E1 RIG_E4", elements(rightBI.selectRightByUserId("RIG_U1", "RIG_USER#RIG_ORG", "btnAdd")));
		UserVO signedIn = user("RIG_U1", "rig_zhang");
		signedIn.setLoginOrg("RIG_O1");
		// Once a login user is set, grants through another org drop out: in RIG_O1 E4 is gone, in
		// RIG_O2 E1 is gone. E2, held by U1 itself, stays in both.
		UIDataHandler.setCurrentLoginUser(signedIn);
		assertEquals("RIG_E1 RIG_E2", elements(rightBI.selectRightByUserId("RIG_U1", "RIG_USER#RIG_ORG", "")));
		signedIn.setLoginOrg("RIG_O2");
		assertEquals("RIG_E2 RIG_E4", elements(rightBI.selectRightByUserId("RIG_U1", "RIG_USER#RIG_ORG", "")));
		assertEquals("RIG_E2", elements(rightBI.selectRightByUserId("RIG_U1", "RIG_USER", "")));
		// selectOrgRightByUserId2 takes the org as an argument, so it gives the RIG_O2 answer with
		// no login user set.
		UIDataHandler.setCurrentLoginUser(null);
		assertEquals("RIG_E2 RIG_E4", elements(rightBI.selectOrgRightByUserId2("RIG_U1", "RIG_O2", "RIG_USER#RIG_ORG", "")));
	}

	// "2" variants: sa gets every element; a signed-in user's element cache is read through IElementBO
	@Test
	public void elementRightsFromCacheOrForSa() throws Exception {
		// sa gets every element of the module, including E3, which is not among RIG_U1's grants.
		assertEquals("RIG_E1 RIG_E2 RIG_E3", elements(rightBI.selectRightByUserId2("RIG_SA", "RIG_USER", "")));
		UserVO signedIn = user("RIG_U1", "rig_zhang");
		// The cache maps module code to element code to a list of element ids. RIG_NONE is dropped
		// from the answer.
		Hashtable<String, Object> byElement = new Hashtable<String, Object>();
		byElement.put("btnAdd", new ArrayList<String>(Arrays.asList("RIG_E4", "RIG_NONE")));
		Hashtable<String, Object> cache = new Hashtable<String, Object>();
		cache.put("RIG_USER", byElement);
		signedIn.setOperateCacheEx(cache);
		UIDataHandler.setCurrentLoginUser(signedIn);
		List<ElementVO> fromCache = rightBI.selectRightByUserId2("RIG_U1", "RIG_USER", "btnAdd");
		assertEquals("RIG_E4", elements(fromCache));
		// The module id is filled in, so cached ids are resolved to full element rows rather than
		// returned as stored.
		assertEquals("RIG_M3", fromCache.get(0).getModuleId());
		// nothing cached for the element: the database answers
		assertEquals("RIG_E2", elements(rightBI.selectRightByUserId2("RIG_U1", "RIG_USER", "btnDel")));
		// no module code: the database answers, within the login org
		signedIn.setLoginOrg("RIG_O2");
		assertEquals("RIG_E2 RIG_E4", elements(rightBI.selectRightByUserId2("RIG_U1", "", "")));
		assertNull(rightBI.selectRightByUserId2("RIG_NOBODY", "RIG_USER", ""));
	}

	// Rights under a module's tree code (type 2) or of a client type (type 1)
	@Test
	public void operateListByModuleOrClientType() throws Exception {
		// Type "2" lists U1's rights under RIG_SYS depth first, each module followed by its
		// elements.
		assertEquals("RIG_M1 RIG_M2 RIG_E1 RIG_E2 RIG_M3 RIG_E4 RIG_M4",
				rows(rightBI.getOperateList("RIG_U1", "", "RIG_SYS", "2"), r -> r.getRightId()));
		// sa gets nine rights, two more than U1's seven.
		assertEquals(9, rightBI.getOperateList("RIG_SA", "", "RIG_SYS", "2").size());
		// Type "1" selects by client type instead; of U1's rights only M4 matches APP.
		assertEquals("RIG_M4", rows(rightBI.getOperateList("RIG_U1", "APP", "", "1"), r -> r.getRightId()));
		// Type "2" without a module code yields null.
		assertNull(rightBI.getOperateList("RIG_U1", "", "", "2"));
	}

	// The login cache of right code -> element code, and the check against it
	@Test
	public void authorizationTableAndCheck() throws Exception {
		// Maps each right code U1 holds to its element code. A user with no rights gets null, not
		// an empty map.
		Map<String, String> table = authBI.selectAllOperateAuthByUserId(params("userId", "RIG_U1"))
				.get("selectAllOperateAuthByUserId");
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("RIG_USER_ADD", "btnAdd");
		expected.put("RIG_USER_DEL", "btnDel");
		expected.put("RIG_ORG_ADD", "btnAdd");
		assertEquals(expected, table);
		assertNull(authBI.selectAllOperateAuthByUserId(params("userId", "RIG_NOBODY")));

		UserVO u = user("RIG_U1", "rig_zhang");
		// isAuthorize reads the user's operate cache, so the table is copied into it first. sa
		// gets "Y" even with no cache and a code no one holds.
		u.setOperateCache(new Hashtable<String, String>(table));
		assertEquals("Y", authBI.isAuthorize(params("user", u, "rightCode", "RIG_USER_ADD")).get("isAuthorize"));
		assertEquals("N", authBI.isAuthorize(params("user", u, "rightCode", "RIG_LOG_X")).get("isAuthorize"));
		assertEquals("Y", authBI.isAuthorize(params("user", SA, "rightCode", "RIG_LOG_X")).get("isAuthorize"));
	}

	// An object's grants, preview groups, and one tree level of a user's rights
	@Test
	public void grantsAndPreviews() throws Exception {
		// Filtering on rightObjectType "G" keeps the group grant of post RIG_P1; an empty type
		// returns both of its grants.
		List<OperateAuthorizeVO> grants = authBI.getOperateAuthorizeByObjId(params("objectId", "RIG_P1",
				"objectCategory", "P", "rightObjectType", "G")).get("getOperateAuthorizeByObjId");
		assertEquals("RIG_G1:G", rows(grants, g -> g.getRightObjectId() + ":" + g.getRightObjectType()));
		assertEquals(2, authBI.getOperateAuthorizeByObjId(params("objectId", "RIG_P1", "objectCategory", "P",
				"rightObjectType", "")).get("getOperateAuthorizeByObjId").size());

		// Function cannot throw checked exceptions, so BIException is wrapped and rethrown
		// unchecked.
		Function<Hashtable<String, Object>, String> groups = p -> {
			try {
				return rows(authBI.getUserPreviewOperateAuth(p).get("getUserPreviewOperateAuth"), g -> g.getGroupId());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		};
		assertEquals("RIG_G1", groups.apply(params("userId", "RIG_U1")));
		// RIG_U2's preview is the group IDG_SYSTEM.
		assertEquals("IDG_SYSTEM", groups.apply(params("userId", "RIG_U2")));
		assertEquals("RIG_G1", groups.apply(params("objectId", "RIG_P1", "objectCategory", "P")));
		// The category is matched without regard to case ("o" for an org); an unknown category "X"
		// yields null.
		assertEquals("RIG_G2", groups.apply(params("objectId", "RIG_O1", "objectCategory", "o")));
		assertNull(authBI.getUserPreviewOperateAuth(params("objectId", "RIG_O1", "objectCategory", "X")));

		Function<List<OperateAuthPreviewVO>, String> level = l -> rows(l, r -> r.getRightId() + ":" + r.getIsLeaf());
		// treeCode picks the parent: R001 lists M1's children and R0010001 lists M2's; no treeCode
		// gives the top level.
		assertEquals("RIG_M2:N RIG_M3:N RIG_M4:Y", level.apply(authBI.getChildrenOperateAuthRight(
				params("userId", "RIG_U1", "treeCode", "R001")).get("getChildrenOperateAuthRight")));
		assertEquals("RIG_E1:Y RIG_E2:Y", level.apply(authBI.getChildrenOperateAuthRight(
				params("userId", "RIG_U1", "treeCode", "R0010001")).get("getChildrenOperateAuthRight")));
		assertEquals("RIG_M1:N", level.apply(authBI.getChildrenOperateAuthRight(
				params("userId", "RIG_U1")).get("getChildrenOperateAuthRight")));
	}

	/**
	 * Builds the request for factor RIG_F1 and a post; rightValue names the parent node, empty for
	 * the top level.
	 */
	private List<DataRightVO> dataTree(UserVO u, String objectId, String rightValue, String showCheckBox,
			String authDataFlag) throws Exception {
		DataRightAuthorizeVO vo = new DataRightAuthorizeVO();
		vo.setRightFactorId("RIG_F1");
		vo.setObjectId(objectId);
		vo.setObjectCategory("P");
		vo.setRightValue(rightValue);
		return dataBI.getDataRightAuthByUser(params("user", u, "dataRightAuth", vo, "showCheckBox", showCheckBox,
				"authDataFlag", authDataFlag)).get("getDataRightAuthByUser");
	}

	// As sa: every node, selected where RIG_P9 holds it, auth path above its grants;
	// a grant above the node (authDataFlag "Y") leaves nothing selected
	@Test
	public void dataRightTreeForSa() throws Exception {
		// P9 holds A11 and A1111, so A1 is on an auth path; every node has a check box for sa.
		assertEquals("RIG_A1:N,N,Y,Y RIG_A2:Y,N,Y,null", nodes(dataTree(SA, "RIG_P9", "", "Y", "N")));
		assertEquals("RIG_A11:N,Y,Y,null RIG_A12:Y,N,Y,null", nodes(dataTree(SA, "RIG_P9", "RIG_A1", "Y", "N")));
		assertEquals("RIG_A1111:Y,Y,Y,null", nodes(dataTree(SA, "RIG_P9", "RIG_A111", "Y", "N")));
		// With authDataFlag "Y" the same request turns A1111's isSelect from Y to N.
		assertEquals("RIG_A1111:Y,N,Y,null", nodes(dataTree(SA, "RIG_P9", "RIG_A111", "Y", "Y")));
		// Without a user the result is null.
		assertNull(dataBI.getDataRightAuthByUser(params("dataRightAuth", new DataRightAuthorizeVO())));
	}

	// For a user without the admin flag: only the user's own data rights carry a check box
	@Test
	public void dataRightTreeForUser() throws Exception {
		UserVO u = user("RIG_U1", "rig_zhang");
		// With showCheckBox "N", only A2, which U1 holds, carries a check box; isAuthPath stays
		// unset for this user.
		assertEquals("RIG_A1:N,N,N,null RIG_A2:N,N,Y,null", nodes(dataTree(u, "RIG_P9", "", "N", "N")));
		assertEquals("RIG_A11:N,Y,Y,null RIG_A12:Y,N,Y,null", nodes(dataTree(u, "RIG_P9", "RIG_A1", "Y", "N")));
		// Below A1 both children carry check boxes whichever showCheckBox is passed, since U1
		// holds A11 and A12.
		assertEquals("RIG_A11:N,Y,Y,null RIG_A12:Y,N,Y,null", nodes(dataTree(u, "RIG_P9", "RIG_A1", "N", "N")));
		// Selection follows the object: RIG_P7 has no grant on A11.
		assertEquals("RIG_A11:N,N,Y,null RIG_A12:Y,N,Y,null", nodes(dataTree(u, "RIG_P7", "RIG_A1", "N", "N")));
	}

	// Grants saved by factor code; an unknown code is skipped
	@Test
	public void dataGrantsAreSavedByFactorCode() throws Exception {
		DataRightAuthorizeVO known = new DataRightAuthorizeVO();
		known.setRightFactorCode("RIG_AREA");
		known.setObjectId("RIG_P8");
		known.setObjectCategory("P");
		known.setRightValue("RIG_A2");
		DataRightAuthorizeVO unknown = new DataRightAuthorizeVO();
		unknown.setRightFactorCode("RIG_NOPE");
		unknown.setObjectId("RIG_P8");
		unknown.setObjectCategory("P");
		unknown.setRightValue("RIG_A1");
		// The factor code is resolved to its id and written back into the VO. The unknown code
		// neither throws nor stores a row.
		dataBI.insertDataRightAuthorize(Arrays.asList(known, unknown));
		assertEquals("RIG_F1", known.getRightFactorId());
		// SQL || joins factor id and value, giving one string per stored row for RIG_P8.
		assertEquals(Arrays.asList("RIG_F1:RIG_A2"), TestContext.jdbc().queryForList(
				"select RIGHTFACTORID || ':' || RIGHTVALUE from BAF_RIG_DATARIGHT_AUTHORIZE where OBJECTID = 'RIG_P8'",
				String.class));
	}

	/**
	 * Each row is a map of column name to value; only AREAID is compared.
	 */
	private static String values(List<HashMap<String, String>> l) {
		return sorted(l, m -> m.get("AREAID"));
	}

	// A user's values of a factor; with a login org, the grants valid there
	@Test
	public void userDataRightsWithAndWithoutLoginOrg() throws Exception {
		// Without a login user U1 gets the values of all its grants: A11, A12 and A2.
		assertEquals("RIG_A11 RIG_A12 RIG_A2", values(factorBI.getUserDataRight("RIG_U1", "RIG_AREA")));
		UserVO signedIn = user("RIG_U1", "rig_zhang");
		signedIn.setLoginOrg("RIG_O2");
		UIDataHandler.setCurrentLoginUser(signedIn);
		// With a login org only grants valid there remain; the check tests presence and absence
		// rather than the full list.
		String inO2 = values(factorBI.getUserDataRight("RIG_U1", "RIG_AREA"));
		assertTrue(inO2, inO2.contains("RIG_A2") && inO2.contains("RIG_A12") && !inO2.contains("RIG_A11"));
		signedIn.setLoginOrg("RIG_O1");
		String inO1 = values(factorBI.getUserDataRight("RIG_U1", "RIG_AREA"));
		assertTrue(inO1, inO1.contains("RIG_A11") && !inO1.contains("RIG_A2"));
		// An unknown factor code yields null.
		assertNull(factorBI.getUserDataRight("RIG_U1", "RIG_NOPE"));
		// the child RIG_D1 sorts before its granted parent RIG_D2: only the parent is listed
		List<HashMap<String, String>> depts = factorBI.getUserDataRight("RIG_U2", "RIG_DEPT");
		assertEquals(1, depts.size());
		assertEquals("RIG_D2", depts.get(0).get("DEPTID"));
		// a factor with no tree code field lists every granted value
		assertEquals(2, factorBI.getUserDataRight("RIG_U2", "RIG_DEPT_LIST").size());
		// An empty user id yields null.
		assertNull(factorBI.getUserDataRight("", "RIG_AREA"));
	}

	// Factors by id, code and type, and the check of their field names
	@Test
	public void factors() throws Exception {
		// getAllDataRightFactor takes an empty Hashtable; RIG_F1 must be among the results.
		assertTrue(rows(factorBI.getAllDataRightFactor(params()).get("getAllDataRightFactor"),
				f -> f.getRightFactorId()).contains("RIG_F1"));
		DataRightFactorVO f = factorBI.getDataRightFactorById(params("rightFactorId", "RIG_F1"))
				.get("getDataRightFactorById");
		assertEquals("RIG_T_AREA", f.getMasterTreeTableName());
		assertEquals("Y", factorBI.isExistRightFactorCode(params("rightFactorCode", "RIG_AREA")).get("isExistRightFactorCode"));
		assertEquals("N", factorBI.isExistRightFactorCode(params("rightFactorCode", "RIG_NOPE")).get("isExistRightFactorCode"));
		assertEquals("RIG_F1", rows(factorBI.getRightFactorByTypeId(params("factorTypeId", "RIG_FT11"))
				.get("getRightFactorByTypeId"), x -> x.getRightFactorId()));
		// isValidateField answers Y for the stored field names; a name field that does not exist
		// turns it to N.
		assertEquals("Y", factorBI.isValidateField(params("dataRightFactor", f)).get("isValidateField"));
		f.setNameField("NOSUCHFIELD");
		assertEquals("N", factorBI.isValidateField(params("dataRightFactor", f)).get("isValidateField"));
	}

	// Factor types, their leaf flags ("N" types below, "Y" factors only, "L" empty) and the is-child check
	@Test
	public void factorTypes() throws Exception {
		assertTrue(rows(typeBI.getAllFactorType(params()).get("getAllFactorType"), t -> t.getFactorTypeId())
				.contains("RIG_FT11"));
		assertEquals("F0010001", typeBI.getFactorTypeById(params("factorTypeId", "RIG_FT11")).get("getFactorTypeById")
				.getTreeCode());
		// An empty parent id gives the root types: FT1 is N, having types below it, and FT2 is L,
		// being empty.
		String roots = rows(typeBI.getChildren(params("parentFactorTypeId", "")).get("getChildren"),
				t -> t.getFactorTypeId() + ":" + t.getIsLeaf());
		assertTrue(roots, roots.contains("RIG_FT1:N") && roots.contains("RIG_FT2:L"));
		List<DataRightFactorTypeVO> children = typeBI.getChildren(params("parentFactorTypeId", "RIG_FT1")).get("getChildren");
		// FT11 holds factors only, so its flag is Y.
		assertEquals("RIG_FT11:Y", rows(children, t -> t.getFactorTypeId() + ":" + t.getIsLeaf()));
		assertEquals("Y", typeBI.isExistFactorTypeCode(params("factorTypeCode", "RIG_FT_AREA")).get("isExistFactorTypeCode"));
		assertEquals("N", typeBI.isExistFactorTypeName(params("factorTypeName", "无此类")).get("isExistFactorTypeName"));
		// getIsChild answers with the strings "true" and "false", and direction matters: FT11 is a
		// child of FT1, not the reverse.
		assertEquals("true", typeBI.getIsChild(params("srcFactorTypeId", "RIG_FT1", "dstFactorTypeId", "RIG_FT11")).get("getIsChild"));
		assertEquals("false", typeBI.getIsChild(params("srcFactorTypeId", "RIG_FT11", "dstFactorTypeId", "RIG_FT1")).get("getIsChild"));
	}

	/**
	 * Only id and category are set, which is all the group queries below read from the grant.
	 */
	private static OperateAuthorizeVO object(String id, String category) {
		OperateAuthorizeVO oa = new OperateAuthorizeVO();
		oa.setObjectId(id);
		oa.setObjectCategory(category);
		return oa;
	}

	private static String groupIds(List<OperateGroupVO> l) {
		// isLeaf is appended only when the query set it, so plain group lists show bare ids.
		return rows(l, g -> g.getGroupId() + (g.getIsLeaf() == null ? "" : ":" + g.getIsLeaf()));
	}

	// Operate groups (codes searched upper-cased), the groups a user may see, admin check
	@Test
	public void operateGroups() throws Exception {
		// The list is checked for members, not in full.
		String all = groupIds(groupBI.getAllOperateGroup(params()).get("getAllOperateGroup"));
		assertTrue(all, all.contains("IDG_SYSTEM") && all.contains("RIG_G1") && all.contains("RIG_G2"));
		OperateGroupVO byCode = new OperateGroupVO();
		// The search upper-cases the code, so "rig_" finds RIG_G1 and RIG_G2. isExistGroupCode
		// does not, so "rig_admin" is not found.
		byCode.setGroupCode("rig_");
		assertEquals("RIG_G1 RIG_G2", groupIds(groupBI.getOperateGroup(params("operateGroup", byCode)).get("getOperateGroup")));
		assertEquals("RIG_VIEW", groupBI.getOperateGroupById(params("groupId", "RIG_G2")).get("getOperateGroupById").getGroupCode());
		assertEquals("Y", groupBI.isExistGroupCode(params("groupCode", "RIG_ADMIN")).get("isExistGroupCode"));
		assertEquals("N", groupBI.isExistGroupCode(params("groupCode", "rig_admin")).get("isExistGroupCode"));
		// U1 may see G1 and G2, marked N and Y respectively.
		assertEquals("RIG_G1:N RIG_G2:Y", groupIds(groupBI.getAllOperateGroupByUser(params("currentUser", U1))
				.get("getAllOperateGroupByUser")));
		String forSa = groupIds(groupBI.getAllOperateGroupByUser(params("currentUser", SA)).get("getAllOperateGroupByUser"));
		assertTrue(forSa, forSa.contains("IDG_SYSTEM") && forSa.contains("RIG_G1:N"));
		assertEquals("RIG_G1", groupIds(groupBI.getObjAuthOperateGroup(params("operateAuthorize", object("RIG_P1", "P")))
				.get("getObjAuthOperateGroup")));
		// Of the groups U1 may see, G2 is the one post RIG_P1 does not already hold.
		assertEquals("RIG_G2", groupIds(groupBI.getNoSelectOperateGroup(params("currentUser", U1,
				"operateAuthorize", object("RIG_P1", "P"))).get("getNoSelectOperateGroup")));
		IOperateGroupBO groupBO = TestContext.bean("ext_baf_operateGroupBO");
		// isAdminOperateGroup is true for RIG_U2 and false for RIG_U1.
		assertTrue(groupBO.isAdminOperateGroup("RIG_U2"));
		assertFalse(groupBO.isAdminOperateGroup("RIG_U1"));
		IOperateGroupRightBI groupRightBI = TestContext.bean("ext_baf_operateGroupRightBI");
		// G1's rights come in the order M1, M2, E1.
		assertEquals("RIG_M1 RIG_M2 RIG_E1", rows(groupRightBI.getGroupRightByGroupId(params("groupId", "RIG_G1"))
				.get("getGroupRightByGroupId"), r -> r.getRightId()));
	}

	// The menu under a module; a non-leaf module with no visible child becomes "F"
	@Test
	public void modulesAUserMaySee() throws Exception {
		IModuleBI moduleBI = TestContext.bean("ext_baf_moduleBI");
		Function<List<ModuleVO>, String> menu = l -> rows(l, m -> m.getModuleId() + ":" + m.getIsLeaf());
		// M3 is F for U1 but N for sa, so the F depends on what the asker can see below the
		// module.
		assertEquals("RIG_M2:Y RIG_M3:F RIG_M4:Y", menu.apply(moduleBI.getChildrenByUser("RIG_U1", "RIG_SYS")));
		// An empty module code gives the top level; an unknown module yields null.
		assertEquals("RIG_M1:N", menu.apply(moduleBI.getChildrenByUser("RIG_U1", "")));
		assertNull(moduleBI.getChildrenByUser("RIG_U1", "RIG_NO_MODULE"));
		assertEquals("RIG_M2:Y RIG_M3:N RIG_M4:Y", menu.apply(moduleBI.getChildrenByUser("RIG_SA", "RIG_SYS")));
		// RIG_U2 gets null under RIG_SYS, not an empty list.
		assertNull(moduleBI.getChildrenByUser("RIG_U2", "RIG_SYS"));
	}
}
