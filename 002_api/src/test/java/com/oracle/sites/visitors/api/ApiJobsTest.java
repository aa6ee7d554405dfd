package com.oracle.sites.visitors.api;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.oracle.sites.visitors.api.exception.APIException;
import com.oracle.sites.visitors.api.exception.APIExceptionCodes;
import com.oracle.sites.visitors.api.providers.BaseProvider;
import com.oracle.sites.visitors.api.providers.Identity;
import com.oracle.sites.visitors.api.responses.rest.LinkedProfilesResponse;
import com.oracle.sites.visitors.api.utils.Clones;
import com.oracle.sites.visitors.api.utils.RequestsUtilImpl;
import com.oracle.sites.visitors.api.utils.Utilities;
import com.oracle.sites.visitors.api.utils.Validator;
import com.oracle.sites.visitors.api.visitor.LinkedProfilesImpl;

class ApiJobsTest {

	@Test
	void stringHelpers() {
		assertEquals("a\\+b \\(x\\) it''s a\\\"b", StringUtils.escapeLuceneKeywords("a+b (x) it's a\"b"));
		assertEquals("a'b", StringUtils.unescapeJQL(StringUtils.escapeJQL("a'b")));
		assertEquals("'v'", StringUtils.escapeLiteral("v"));
		assertTrue(StringUtils.isEmpty("  "));
		assertTrue(StringUtils.isEqual(null, null));
		assertFalse(StringUtils.isEqual(null, "a"));
		assertEquals("c", StringUtils.extractSubstring("abc", new String[] {"a", "ab"}));
		assertEquals("ab", StringUtils.extractSubstring("ab", new String[] {"ab"}));
		assertEquals("x", StringUtils.removeBOMCharacter("\uFEFFx"));
		assertEquals(" a b", StringUtils.concatWithSpace("a", null, "", "b"));
	}

	@Test
	void exceptionMessages() {
		APIException e = new APIException(APIExceptionCodes.VISITOR_IDS_NOT_FOUND, "a,b");
		assertEquals("Profiles with IDs:a,b was not found", e.getMessage());
		assertEquals(404, e.getCode().getStatusCode());
		assertEquals("Incorrect request format", new APIException(APIExceptionCodes.INCORRECT_REQUEST_FORMAT).getMessage());
	}

	@Test
	void providerConfigLookup() {
		BaseProvider provider = new BaseProvider("access.ldap") {};
		assertEquals("ldap", provider.getProviderName());
		RuntimeException unset = assertThrows(RuntimeException.class, () -> provider.getConfigProperty("url"));
		assertEquals("Properties for ldap were not processed", unset.getMessage());
		Properties properties = new Properties();
		properties.setProperty("url", "ldap://x");
		properties.setProperty("base", "");
		provider.setProviderConfig(properties);
		assertEquals("ldap://x", provider.getConfigProperty("url"));
		assertEquals("base property not configured in ldap",
				assertThrows(RuntimeException.class, () -> provider.getConfigProperty("base")).getMessage());
		assertThrows(RuntimeException.class, () -> provider.getConfigProperty("missing"));
	}

	@Test
	void requestRoundTrip() {
		MockHttpServletRequest original = new MockHttpServletRequest("POST", "/x");
		original.addHeader("X-Multi", "one");
		original.addHeader("X-Multi", "two");
		Cookie cookie = new Cookie("sid", "42");
		cookie.setPath("/app");
		cookie.setHttpOnly(true);
		original.setCookies(cookie);
		original.addParameter("p", new String[] {"1", "2"});
		RequestsUtilImpl requests = new RequestsUtilImpl();
		String serialized = requests.serialize(original);

		HttpServletRequest back = requests.deserialize(new MockHttpServletRequest("GET", "/live"), serialized);
		assertEquals("one", back.getHeader("X-MULTI"));
		assertEquals(java.util.Arrays.asList("one", "two"), Collections.list(back.getHeaders("x-multi")));
		assertTrue(Collections.list(back.getHeaderNames()).contains("x-multi"));
		assertEquals("42", back.getCookies()[0].getValue());
		assertEquals("/app", back.getCookies()[0].getPath());
		assertTrue(back.getCookies()[0].isHttpOnly());
		assertEquals("1", back.getParameter("p"));
		assertArrayEquals(new String[] {"1", "2"}, back.getParameterValues("p"));
		assertEquals("GET", back.getMethod());

		HttpServletRequest empty = requests.deserialize(original, "{}");
		assertNull(empty.getHeader("x-multi"));
		assertFalse(empty.getHeaders("x-multi").hasMoreElements());
		assertNull(empty.getParameter("p"));
		assertNull(requests.deserialize(original, null));
		for (String bad : new String[] {"not json", "", "{\"cookies\":\"[1]\"}"}) {
			APIException e = assertThrows(APIException.class, () -> requests.deserialize(original, bad));
			assertEquals(APIExceptionCodes.INCORRECT_REQUEST_FORMAT, e.getCode());
		}
	}

	@Test
	void linkedProfilesResponseMarshals() throws Exception {
		LinkedProfilesImpl linked = new LinkedProfilesImpl();
		linked.setId("7");
		linked.setName("family");
		LinkedProfilesResponse response = new LinkedProfilesResponse();
		response.setLinkedProfiles(linked);
		StringWriter out = new StringWriter();
		JAXBContext.newInstance(LinkedProfilesResponse.class).createMarshaller().marshal(response, out);
		assertTrue(out.toString().contains(
				"<linkedProfilesResponse><linkedProfiles><id>7</id><name>family</name></linkedProfiles></linkedProfilesResponse>"),
				out.toString());
	}

	@Test
	void providerIds() {
		String id = Utilities.getUniqeIdentiferOfProvider("access", "a.b");
		assertEquals("access.a.b", id);
		assertEquals("a.b", Utilities.getProviderName(id));
		assertEquals("plain", Utilities.getProviderName("plain"));
		Identity identity = new Identity("guest", "cn=x");
		assertTrue(identity.isGuest());
		assertEquals("guest:cn=x", identity.toString());
	}

	@Test
	void validators() {
		assertEquals("Value required for:name",
				assertThrows(RuntimeException.class, () -> Validator.required("", "name")).getMessage());
		assertThrows(RuntimeException.class, () -> Validator.required((Object) null, "obj"));
		Validator.required(" ", "blank passes");
		assertFalse(Validator.isEmpty((Object) ""));
		assertTrue(Validator.isEmpty(Collections.emptyList()));
	}

	@Test
	void clones() {
		String[] strings = {"a"};
		String[] copy = Clones.clone(strings);
		assertNotSame(strings, copy);
		assertArrayEquals(strings, copy);
		assertNull(Clones.clone((int[]) null));
		Date date = new Date(5);
		assertEquals(date, Clones.clone(date));
		assertNotSame(date, Clones.clone(date));
	}
}
