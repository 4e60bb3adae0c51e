package cn.dalroria.framework.utils;

import cn.dalroria.framework.base.BasePageResult;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * Offset or _id-keyset paging over a MongoDB collection, with optional mapping of each entity.
 */
@Component
public class MongoPageHelper {
    /**
     * 首页页码
     */
    private static final int FIRST_PAGE_NUM = 1;

    /**
     * Mongo _id
     */
    public static final String MONGO_ID = "_id";

    private final MongoTemplate mongoTemplate;

    @Autowired
    public MongoPageHelper(MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
    }

    /**
     * 查询 MongoDB 分页数据
     *
     * @param query          查询条件
     * @param entityClass    MongoDB 集合对应的实体类
     * @param collectionName MongoDB 集合名称
     * @param pageNum        页码
     * @param pageSize       每页记录数
     * @param <T>            MongoDB 集合对应的实体类类型
     * @return 查询分页结果
     */
    public <T> BasePageResult<T> pageQuery(Query query, Class<T> entityClass, String collectionName,
                                           Integer pageNum, Integer pageSize) {
        return pageQuery(query, entityClass, collectionName, Function.identity(), pageNum, pageSize, null);
    }

    /**
     * 查询 MongoDB 分页数据
     *
     * @param query          查询条件
     * @param entityClass    MongoDB 集合对应的实体类
     * @param collectionName MongoDB 集合名称
     * @param mapper         查询结果转换函数
     * @param pageNum        页码
     * @param pageSize       每页记录数
     * @param <T>            MongoDB 集合对应的实体类类型
     * @param <R>            查询结果值类型
     * @return 查询分页结果
     */
    public <T, R> BasePageResult<R> pageQuery(Query query, Class<T> entityClass, String collectionName,
                                              Function<T, R> mapper, Integer pageNum, Integer pageSize) {
        return pageQuery(query, entityClass, collectionName, mapper, pageNum, pageSize, null);
    }

    /**
     * 查询 MongoDB 分页数据
     *
     * @param query          查询条件
     * @param entityClass    MongoDB 集合对应的实体类
     * @param collectionName MongoDB 集合名称
     * @param mapper         查询结果转换函数
     * @param pageNum        页码
     * @param pageSize       每页记录数
     * @param lastId         小于该值
     * @param <T>            MongoDB 集合对应的实体类类型
     * @param <R>            查询结果值类型
     * @return 查询分页结果
     */
    public <T, R> BasePageResult<R> pageQuery(Query query, Class<T> entityClass, String collectionName,
                                              Function<T, R> mapper, Integer pageNum, Integer pageSize, Long lastId) {
        // 查询总记录数
        long total = mongoTemplate.count(query, entityClass, collectionName);
        // Page count rounds up, e.g. total 25 with pageSize 10 gives 3 pages; a total of 0 gives 0
        // pages, so every pageNum falls out of range.
        int pages = (int) Math.ceil((double) total / pageSize);
        //构建返回数据
        BasePageResult<R> basePageResult = new BasePageResult<>();
        basePageResult.setTotal(total);
        basePageResult.setPageNum(pageNum);
        // Out-of-range page numbers return only total and pageNum, with no list set and no find
        // query run.
        if (pageNum <= 0 || pageNum > pages) {
            return basePageResult;
        }

        if (lastId != null) {
            // With lastId, page 1 needs no bound; later pages take records whose _id is below
            // lastId, which only continues the previous page because results are sorted by _id
            // descending.
            if (pageNum != FIRST_PAGE_NUM) {
                Criteria criteria = new Criteria();
                criteria.and(MONGO_ID).lt(lastId);
                // This adds to the caller's Query object, so the same instance carries the bound
                // afterwards.
                query.addCriteria(criteria);
            }
        } else {
            // 按页码跳过前面的记录
            int skip = pageSize * (pageNum - 1);
            // For example, pageNum 3 with pageSize 10 skips 20 records.
            query.skip(skip);
        }

        query.limit(pageSize);
        // Both paging modes depend on this descending _id order; the count above ignores skip,
        // limit and the lastId bound.
        List<T> entityList = mongoTemplate.find(
                query.with(Sort.by(Sort.Direction.DESC, MONGO_ID)),
                entityClass,
                collectionName
        );

        basePageResult.setList(entityList.stream().map(mapper).collect(Collectors.toList()));
        return basePageResult;

    }

}
