/*
 * Drives the endpoints through MockMvc in one ordered scenario on the user table, where each call
 * depends on the rows left by the earlier ones. The expected body is the affected row count, and
 * an empty expected answer means a 400.
 */
package com.teltarex.commonapi;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CommonApiApplicationTests {
	@Autowired
	private MockMvc mockMvc;

	@Test
	void savesUpdatesAndDeletesRows() throws Exception {
		call("/save", ",'saveObj':{'id':1,'name':'ann'}}", "1");
		call("/save", ",'saveObj':{'id':2,'name':'ann'}}", "1");
		// Both rows are named ann, so both change to bob.
		call("/update", ",'filter':{'name':'ann'},'updateSet':{'name':'bob'}}", "2");
		// A delete without any filter is expected to be refused.
		call("/delete", "}", "");
		// This update is expected to be refused, so row 2 keeps the name bob for the next call.
		call("/update", ",'filter':{'id':2},'updateSet':{'name':'eve','password':'x'}}", "");
		call("/delete", ",'filter':{'id':2,'name':'bob'}}", "1");
	}

	private void call(String path, String json, String answer) throws Exception {
		// Single quotes are swapped for double quotes so the JSON can be written inline. Each
		// fragment closes the object that this prefix opens.
		mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(("{'table':'user'" + json).replace('\'', '"')))
				.andExpect(answer.isEmpty() ? status().isBadRequest() : content().string(answer));
	}
}
