/*
 * Checks that AnywhereExceptionFactory.throwHttpException picks the exception class and the user
 * message from an HTTP status and an optional FssApiError. The helper thrown calls the factory,
 * catches the AnywhereException it throws and returns it, so each assertion looks at the class,
 * getMessage or getTechnicalMessage of one case.
 */
package com.quanoren.hcpaw.fss.api.exception;

import static org.junit.Assert.assertEquals;

import com.quanoren.hcpaw.fss.api.model.ErrorMessage;

import org.junit.Test;

public class AnywhereExceptionFactoryTest {

    private static AnywhereException thrown(int status, FssApiError error) {
        try {
            AnywhereExceptionFactory.throwHttpException("status", status,
                    error == null ? null : ErrorMessage.createLatest(error, "described"), null);
        } catch (AnywhereException e) {
            return e;
        }
        // Reached only if the factory returns normally; AssertionError is not an
        // AnywhereException, so it escapes the catch and fails the test.
        throw new AssertionError("nothing thrown");
    }

    @Test
    public void statusCodesAndErrorCodesMapToTheirClasses() {
        assertEquals(AwNotFoundException.class, thrown(404, null).getClass());
        assertEquals(AwRetryableException.class, thrown(503, null).getClass());
        assertEquals(AnywhereHttpException.class, thrown(500, null).getClass());
        assertEquals(AwUnauthorizedException.class, thrown(401, null).getClass());
        assertEquals("Unauthorized request", thrown(401, null).getMessage());

        AnywhereException mismatch = thrown(409, FssApiError.ENTRY_VERSION_MISMATCH);
        assertEquals(AwEntryVersionMismatchException.class, mismatch.getClass());
        assertEquals(FssApiError.ENTRY_VERSION_MISMATCH.getDefaultErrorMsg(), mismatch.getMessage());
        // The technical message is built from the status code, the label passed as the first
        // argument, the error's name and the description text, in that order.
        assertEquals("Error 409: status: ENTRY_VERSION_MISMATCH: described", mismatch.getTechnicalMessage());
        // No class of its own: the status decides
        assertEquals(AwForbiddenException.class, thrown(403, FssApiError.VIRUS_FOUND).getClass());
        // No default message: the bundle gives one
        assertEquals("The hash of the uploaded content does not match the given hash",
                thrown(400, FssApiError.HASH_MISMATCH).getMessage());
        assertEquals("The specified client was not found", thrown(404, FssApiError.CLIENT_NOT_FOUND).getMessage());
    }
}
