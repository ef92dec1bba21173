/*
 * Models a response envelope: a code, a success flag and a message, an empty MapBean, and a
 * QueryResultBean holding a total and a list of area entries. Each entry carries its own id, name
 * and int level plus the id and name of its parent, so callers can relate entries by matching
 * parentId to another entry's id. All fields are public and the accessors only read or write them,
 * with no checks.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class GetAdressRespBean {

    public String code;
    public MapBean map;
    public QueryResultBean queryResult;
    public boolean success;
    public String message;

    public String getCode() {
        return code;
    }

    public MapBean getMap() {
        return map;
    }

    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declares no members, so it keeps no data of its own.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        /**
         * Typed as Object, so whatever is stored here keeps its own runtime type and readers must
         * cast.
         */
        public Object entity;
        public Object map;
        /**
         * Defaults to 0 and is set independently of list, so it need not equal list.size().
         */
        public int total;
        /**
         * Null until set; check before iterating.
         */
        public List<ListBean> list;

        public Object getEntity() {
            return entity;
        }

        public Object getMap() {
            return map;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setEntity(Object entity) {
            this.entity = entity;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int, so it reads 0 when never set rather than null.
             */
            public int areaLevel;
            public String areaName;
            /**
             * Untyped like entity above; nothing here fills it from the entries' parentId links.
             */
            public Object childArea;
            public String id;
            public String parentId;
            public String parentName;

            public int getAreaLevel() {
                return areaLevel;
            }

            public String getAreaName() {
                return areaName;
            }

            public Object getChildArea() {
                return childArea;
            }

            public String getId() {
                return id;
            }

            public String getParentId() {
                return parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setAreaLevel(int areaLevel) {
                this.areaLevel = areaLevel;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setChildArea(Object childArea) {
                this.childArea = childArea;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }
        }
    }
}
