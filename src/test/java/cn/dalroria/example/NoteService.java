/*
 * Implements only add and delete of BaseService for notes, writing straight to the note collection
 * through MongoTemplate. Other operations keep BaseService's behaviour.
 */
package cn.dalroria.example;

import cn.dalroria.framework.base.BaseService;
import cn.dalroria.framework.base.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * 示例笔记服务，只开放新增与删除
 */
@Service
public class NoteService implements BaseService<Note> {

    /**
     * 笔记集合名称
     */
    public static final String COLLECTION = "note";

    @Autowired
    private MongoTemplate mongoTemplate;

    @Override
    public Result<?> add(Note bo) {
        // The data is the inserted note as returned by insert.
        return new Result<>(200, "操作成功", mongoTemplate.insert(bo));
    }

    @Override
    public Result<?> delete(Long id) {
        Query query = Query.query(Criteria.where("_id").is(id));
        // Matches on _id, which MongoDB keeps unique, so the data is 0 when no note has that ID
        // and 1 when one was removed.
        return new Result<>(200, "操作成功", mongoTemplate.remove(query, Note.class).getDeletedCount());
    }
}
