/*
 * Drives the note endpoints through MockMvc against the example application's MongoDB and Redis.
 * Each test starts from an empty note collection and a cleared rate-limit counter. The tests cover
 * paging, the 404 answer of detail, the rate limit, and validation on add and batch delete.
 */
package cn.dalroria.example;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 通过示例应用测试 BaseService、MongoPageHelper 与批量删除
 */
@SpringBootTest
@AutoConfigureMockMvc
class NoteControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @BeforeEach
    void clear() {
        mongoTemplate.remove(new Query(), Note.class);
        // Removes the counter the rate limiter keeps for NoteController.detail, so the limit of
        // three starts afresh in each test and test order does not matter.
        stringRedisTemplate.delete("dalroria:rate_limit:" + NoteController.class.getName() + ".detail");
    }

    private void insertNotes(int count) {
        // IDs run from 1 to count, and each text is "n" plus the ID, so ID 15 has text n15.
        for (long id = 1; id <= count; id++) {
            Note note = new Note();
            note.setId(id);
            note.setText("n" + id);
            mongoTemplate.insert(note);
        }
    }

    private ResultActions postJson(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void pagesByPageNumAndByLastId() throws Exception {
        insertNotes(25);
        // Listing is by descending ID. With 25 notes and size 10, page 1 holds n25 to n16, so page
        // 2 runs n15 to n6.
        mockMvc.perform(get("/note/list?pageNum=2&pageSize=10"))
                .andExpect(jsonPath("$.total").value(25))
                .andExpect(jsonPath("$.pageNum").value(2))
                .andExpect(jsonPath("$.list.length()").value(10))
                .andExpect(jsonPath("$.list[0]").value("n15"))
                .andExpect(jsonPath("$.list[9]").value("n6"));
        mockMvc.perform(get("/note/list?pageNum=3&pageSize=10"))
                .andExpect(jsonPath("$.list.length()").value(5))
                .andExpect(jsonPath("$.list[4]").value("n1"));
        // Page 4 starts past the 25th note, so the list is absent in the JSON while total still
        // reports 25.
        mockMvc.perform(get("/note/list?pageNum=4&pageSize=10"))
                .andExpect(jsonPath("$.total").value(25))
                .andExpect(jsonPath("$.list").doesNotExist());
        // lastId overrides the offset from pageNum: paging resumes below ID 13, so the page runs
        // n12 to n3.
        mockMvc.perform(get("/note/list?pageNum=2&pageSize=10&lastId=13"))
                .andExpect(jsonPath("$.list.length()").value(10))
                .andExpect(jsonPath("$.list[0]").value("n12"))
                .andExpect(jsonPath("$.list[9]").value("n3"));
    }

    @Test
    void notOverriddenDetailAnswersRequestInvalid() throws Exception {
        // NoteService leaves detail to BaseService, and the expected answer is REQUEST_INVALID
        // with HTTP status 404.
        mockMvc.perform(get("/note/1"))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.code").value(404))
                .andExpect(jsonPath("$.message").value("无效的请求"));
    }

    @Test
    void detailIsRefusedPastRateLimit() throws Exception {
        for (int i = 0; i < 3; i++) {
            // The first three calls fall within the limit and reach detail, hence 404; the fourth
            // is refused with 429.
            mockMvc.perform(get("/note/1")).andExpect(status().isNotFound());
        }
        mockMvc.perform(get("/note/1")).andExpect(status().isTooManyRequests());
    }

    @Test
    void addRefusesBlankText() throws Exception {
        // A single space fails @NotBlank, so the request is refused and nothing is stored.
        postJson("/note", "{\"id\":1,\"text\":\" \"}").andExpect(status().isBadRequest());
        assertEquals(0, mongoTemplate.count(new Query(), Note.class));
        postJson("/note", "{\"id\":1,\"text\":\"n1\"}").andExpect(status().isOk());
        assertEquals("n1", mongoTemplate.findById(1L, Note.class).getText());
    }

    @Test
    void batchDeleteValidatesIds() throws Exception {
        insertNotes(3);
        // Both an empty list and a null element are refused, and the count check below confirms
        // that neither deleted a note.
        postJson("/note/batchDelete", "{\"ids\":[]}").andExpect(status().isBadRequest());
        postJson("/note/batchDelete", "{\"ids\":[1,null]}").andExpect(status().isBadRequest());
        assertEquals(3, mongoTemplate.count(new Query(), Note.class));
        postJson("/note/batchDelete", "{\"ids\":[1,2]}").andExpect(status().isOk());
        // After deleting IDs 1 and 2, the only remaining note must be ID 3.
        assertEquals(3L, mongoTemplate.findAll(Note.class).get(0).getId());
    }
}
