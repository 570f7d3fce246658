/*
 * Carries username, password and grant-type credentials in one of two shapes, chosen by API
 * version. create and getPublicApiClass both test VERSION_450 first and VERSION_432 second. A
 * version at or above VERSION_450 gets V450, one that passes only the VERSION_432 test gets V432,
 * and anything else is rejected. V450 extends V432, so it reuses the older fields, accessors and
 * checks and adds clientType.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class Authentication extends BaseFssApiResource {

    public static Class<? extends Authentication> getPublicApiClass(FssApiVersion fssApiVersion) {
        // Testing VERSION_450 first lets the newer class win whenever a version satisfies both
        // checks.
        if (fssApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_450)) {
            return V450.class;
        } else if(fssApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_432)) {
            return V432.class;
        }
        throw new UnsupportedOperationException("Unsupported Public API version: " + fssApiVersion);
    }

    public static Authentication create(FssApiVersion apiVersion, String username, String password, String grantType)
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_450)) {
            // Callers cannot choose clientType: every instance built here carries the fixed value
            // PUBLIC_API.
            return new V450(username, password, grantType, "PUBLIC_API");
        }
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_432)) {
            return new V432(username, password, grantType);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    private static class V432 extends Authentication {
        private String username;
        private String password;

        /**
         * Gson writes and reads this field under the JSON key grant_type, the same name passed to
         * validateFieldNotNull below.
         */
        @SerializedName("grant_type")
        private String grantType;

        private V432() {
        }

        protected V432(String username, String password, String grantType) {
            this.username = username;
            this.password = password;
            this.grantType = grantType;
        }

        @Override
        protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
            // The checks run in the order username, password, grant_type, and each passes the
            // enclosing fieldName along for context.
            validateFieldNotNull("username", username, fieldName);
            validateFieldNotNull("password", password, fieldName);
            validateFieldNotNull("grant_type", grantType, fieldName);
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getGrantType() {
            return grantType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof means a V432 never equals a V450
            // with the same three fields, which keeps equals symmetric across the subclass.
            if (o == null || getClass() != o.getClass()) return false;

            V432 other = (V432) o;

            return Objects.equal(username, other.username)
                    && Objects.equal(password, other.password)
                    && Objects.equal(grantType, other.grantType);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(username, password, grantType);
        }
    }

    private static class V450 extends V432 {
        private String clientType;

        private V450() {
        }

        protected V450(String username, String password, String grantType, String clientType) {
            super(username, password, grantType);
            this.clientType = clientType;

        }

        @Override
        protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
            // Runs the three inherited V432 checks first, then adds the check on clientType.
            super.validate(fieldName, parent);
            validateFieldNotNull("clientType", clientType, fieldName);
        }

        public String getClientType() {
            return clientType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            V450 other = (V450) o;

            return Objects.equal(getUsername(), other.getUsername())
                    && Objects.equal(getPassword(), other.getPassword())
                    && Objects.equal(getGrantType(), other.getGrantType())
                    && Objects.equal(getClientType(), other.clientType);
        }

        @Override
        public int hashCode() {
            // Hashes all four fields, so objects that are equal under this equals also share a
            // hash code.
            return Objects.hashCode(getUsername(), getPassword(), getGrantType(), getClientType());
        }
    }
}
