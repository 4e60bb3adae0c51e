/*
 * Gives each service operation a fallback that answers as if the endpoint did not exist. An
 * implementation overrides only the operations it supports. Any operation it leaves alone sets
 * status 404 on the response obtained from ServletUtils and returns the shared
 * Result.REQUEST_INVALID.
 */
package cn.dalroria.framework.base;

import cn.dalroria.framework.utils.ServletUtils;

import javax.servlet.http.HttpServletResponse;

/**
 * EntityBo is the request object type taken by save, add and update; detail, get and delete take a
 * Long id, and all takes nothing.
 */
public interface BaseService<EntityBo> {

    /**
     * The 404 is written to the response as a side effect, so the caller gets that status even
     * though the method returns normally.
     */
    default Result<?> save(EntityBo bo) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> add(EntityBo bo) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> detail(Long id) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> get(Long id) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> update(EntityBo bo) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> delete(Long id) {
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }

    default Result<?> all(){
        HttpServletResponse resp = ServletUtils.getResponse();
        resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
        return Result.REQUEST_INVALID;
    }
}
