/*
 * Checks a JUnit TestClass by running each annotation validator named through a ValidateWith
 * meta-annotation against the class itself, its annotated methods and its annotated fields.
 * validateTestClass walks the three fixed ValidatorBase subclasses in VALIDATORS. Each subclass
 * supplies its candidates and the matching checker call, while the shared base loops over
 * candidates and their annotations. All errors are gathered into one list, which is empty when
 * nothing fails.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.runners.model.Annotatable;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;
import org.junit.validator.AnnotationValidatorFactory;
import org.junit.validator.TestClassValidator;
import org.junit.validator.ValidateWith;

public final class AnnotationValidator implements TestClassValidator {
    /**
     * The list order fixes the order of reported errors: class-level errors first, then method
     * errors, then field errors.
     */
    private static final List<ValidatorBase<?>> VALIDATORS =
            Arrays.asList(
                    new TypeValidator(),
                    new MethodValidator(),
                    new FieldValidator());

    /**
     * The private constructor lets only the nested subclasses in this file extend the base.
     */
    public static abstract class ValidatorBase<T extends Annotatable> {
        /**
         * One factory, shared by all three validators, turns each ValidateWith annotation into a
         * checker.
         */
        private static final AnnotationValidatorFactory parser = new AnnotationValidatorFactory();

        private ValidatorBase() {
        }

        /**
         * Returns all candidate objects to validate for {@code type}.
         */
        public abstract Iterable<T> getCandidates(TestClass type);

        public abstract List<Exception> validateCandidate(
                org.junit.validator.AnnotationValidator checker, T candidate);

        /**
         * Annotations without a ValidateWith meta-annotation are skipped, so a candidate with none
         * yields an empty list.
         */
        private List<Exception> validateAnnotations(T annotated) {
            List<Exception> errors = new ArrayList<Exception>();
            for (Annotation annotation : annotated.getAnnotations()) {
                // ValidateWith is read from the annotation's own type, so it only counts when
                // placed on the annotation declaration.
                ValidateWith validateWith = annotation
                        .annotationType().getAnnotation(ValidateWith.class);

                if (validateWith != null) {
                    org.junit.validator.AnnotationValidator validator = parser
                            .createAnnotationValidator(validateWith);

                    errors.addAll(validateCandidate(validator, annotated));
                }
            }

            return errors;
        }

        /**
         * Errors from the candidates are concatenated in the order getCandidates returns them.
         */
        public List<Exception> validateAll(TestClass type) {
            List<Exception> errors = new ArrayList<Exception>();
            for (T candidate : getCandidates(type)) {
                errors.addAll(validateAnnotations(candidate));
            }

            return errors;
        }
    }

    public static class TypeValidator extends ValidatorBase<TestClass> {
        private TypeValidator() {
        }

        @Override
        public Iterable<TestClass> getCandidates(TestClass type) {
            // The class is its own single candidate, so class-level annotations are checked
            // exactly once.
            return Collections.singletonList(type);
        }

        @Override
        public List<Exception> validateCandidate(
                org.junit.validator.AnnotationValidator checker, TestClass type) {
            return checker.validateAnnotatedClass(type);
        }
    }

    public static class MethodValidator extends ValidatorBase<FrameworkMethod> {
        private MethodValidator() {
        }

        @Override
        public Iterable<FrameworkMethod> getCandidates(TestClass type) {
            return type.getAnnotatedMethods();
        }

        @Override
        public List<Exception> validateCandidate(org.junit.validator.AnnotationValidator checker, FrameworkMethod method) {
            return checker.validateAnnotatedMethod(method);
        }
    }

    public static class FieldValidator extends ValidatorBase<FrameworkField> {
        private FieldValidator() {
        }

        @Override
        public Iterable<FrameworkField> getCandidates(TestClass type) {
            return type.getAnnotatedFields();
        }

        @Override
        public List<Exception> validateCandidate(org.junit.validator.AnnotationValidator checker,
                                                 FrameworkField field) {
            return checker.validateAnnotatedField(field);
        }
    }

    /**
     * Runs the type, method and field validators in turn and returns their combined errors; an
     * empty list means the class passed.
     */
    @Override
    public List<Exception> validateTestClass(TestClass type) {
        List<Exception> errors = new ArrayList<Exception>();
        for (ValidatorBase<?> validator : VALIDATORS) {
            errors.addAll(validator.validateAll(type));
        }

        return errors;
    }
}
