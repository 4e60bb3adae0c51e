/*
 * Exposes REST endpoints over notes. Adding and deleting go through NoteService, and detail
 * lookups are rate limited. Listing pages through MongoPageHelper over the note collection and
 * returns only each note's text.
 */
package cn.dalroria.example;

import cn.dalroria.framework.annotation.RateLimit;
import cn.dalroria.framework.base.BasePageResult;
import cn.dalroria.framework.base.Result;
import cn.dalroria.framework.domain.BatchDeleteRequest;
import cn.dalroria.framework.utils.MongoPageHelper;
import cn.dalroria.framework.validate.group.AddGroup;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例笔记接口
 */
@RestController
@RequestMapping("/note")
public class NoteController {

    @Autowired
    private NoteService noteService;

    @Autowired
    private MongoPageHelper mongoPageHelper;

    @PostMapping
    public Result<?> add(@Validated(AddGroup.class) @RequestBody Note note) {
        // The AddGroup group is what activates the @NotBlank rule on text, so a blank text is
        // rejected before this call.
        return noteService.add(note);
    }

    /**
     * Allows three calls to detail before further ones are refused; the tests see the refusal as
     * HTTP 429.
     */
    @RateLimit(count = 3)
    @GetMapping("/{id}")
    public Result<?> detail(@PathVariable Long id) {
        return noteService.detail(id);
    }

    /**
     * 分页列出笔记内容，按 ID 倒序
     */
    @GetMapping("/list")
    public BasePageResult<String> list(@RequestParam Integer pageNum, @RequestParam Integer pageSize,
                                       @RequestParam(required = false) Long lastId) {
        // A lastId, when given, makes paging continue below that ID rather than by pageNum. For
        // example, lastId=13 with pageSize 10 returns the notes with IDs 12 down to 3.
        return mongoPageHelper.pageQuery(new Query(), Note.class, NoteService.COLLECTION, Note::getText,
                pageNum, pageSize, lastId);
    }

    @PostMapping("/batchDelete")
    public Result<?> batchDelete(@Validated @RequestBody BatchDeleteRequest request) {
        // Deletes one ID at a time. The returned count is the number of IDs submitted, including
        // any that matched no note.
        request.getIds().forEach(noteService::delete);
        return new Result<>(200, "操作成功", request.getIds().size());
    }
}
