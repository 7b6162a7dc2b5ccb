/*
 * Parses an authentication segment of tag-length-value fields for a request. It checks each
 * field's length and value, copies accepted answers into the first SolicitudVO and the PreguntasVO
 * question array, and records every problem in the shared errorVO. Each problem also sets the
 * request's error flag, and once that flag is set the "last valid field" marker is no longer
 * updated. The caller must assign errorVO first, because the method reads and extends its running
 * error count.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

    /**
     * Must be assigned before desentramaAutentificacion runs; it is used before the try block, so
     * a null value escapes as a NullPointerException instead of being logged.
     */
    public ErrorVO errorVO;

    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

    /**
     * Parses the authentication segment into the request, question and error data
     * of the given object.
     *
     * @param superArrayVO data of the request being processed
     * @param wAutentificacion authentication segment
     * @return the same superArrayVO, updated
     */
    private SuperArrayVO desentramaAutentificacion(SuperArrayVO superArrayVO, String wAutentificacion)
    {
        errorVO.setAutentificacion(true);                                   // SEGMENTO AUTENTIFICACION
        superArrayVO.setAutenticacion(true);
        int pos = 0;
        int etiqueta = 0;
        int longitud = 0;
        boolean flag = true;
        SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
        PreguntasVO[] preguntasVO = superArrayVO.getPreguntasVO();
        // Starts from the errors already recorded for this request, so this segment's messages are
        // appended after earlier ones and share the same five-entry limit.
        int cont = errorVO.getInfoErroneaCount();
        boolean tieneTDC = false;
        boolean tiene4dig = false;

        try {
            // Only these products accept an authentication segment
            if (superArrayVO.getEncabezadoVO ().getTipoProducto ().equals("008")
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals("007")
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals("010")
                    || superArrayVO.getEncabezadoVO().getTipoProducto().equals ( "017" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "018" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "027" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "028" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "084" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "083" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "006" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "128" )
                    || superArrayVO.getEncabezadoVO ().getTipoProducto ().equals ( "130" ))
            {
                // Stops when the position lands exactly on the segment end, or when five errors
                // exist in total. An empty segment makes the first substring throw, which the
                // catch block turns into an error entry.
                while(flag==true && cont<5){
                    // Each field is a two-character tag, a two-digit length and then that many
                    // value characters, for example "AU03RCN".
                    if(wAutentificacion.substring(pos, pos+2).compareTo("AU")==0){
                        // A non-numeric length throws NumberFormatException, which ends the loop
                        // through the catch block.
                        longitud = new Integer(wAutentificacion.substring(pos+2, pos+4));
                        // Lengths 0 to 3 pass this check, but only the exact value "RCN" is
                        // accepted, so only length 3 can succeed.
                        if(longitud >= 0 && longitud <= 3){
                            String aux=wAutentificacion.substring(pos+4, pos+4+longitud);
                            if(aux.equals("RCN")){
                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU03");
                                }
                            }else{
                                errorVO.setInfoErronea("AU03Valor no valido", cont);
                                cont++;
                                superArrayVO.setError(true);
                            }
                        } else {
                            errorVO.setInfoErronea("AU03Longitud de campo no valida", cont);
                            cont++;
                            superArrayVO.setError(true);
                        }
                    } else {
                        // Numeric tags are parsed the same way. For example "00012" gives tag 0,
                        // length 1 and value "2", and the position then advances by 5.
                        etiqueta = new Integer(wAutentificacion.substring(pos,pos+2));
                        longitud = new Integer(wAutentificacion.substring(pos+2,pos+4));
                        // The value is read with the declared length even when that length is
                        // wrong, so a bad length still consumes that many characters and keeps
                        // later fields aligned as declared.
                        String aux=wAutentificacion.substring(pos+4, pos+4+longitud);
                        switch (etiqueta) {
                            case 0:
                                if(longitud!=1){
                                    errorVO.setInfoErronea("AU0001Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                // Only "2" or "3" set the register format; any other value is
                                // ignored without an error entry.
                                if(aux.equals("2") || aux.equals("3")){
                                    superArrayVO.setFmtRegistro(true);
                                    superArrayVO.setFmtAutProducto(Integer.parseInt(aux));
                                }
                                // Checks the request-wide error flag, so an error from any earlier
                                // field or segment also suppresses this marker.
                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU0001");
                                }
                            break;
                            case 1:
                                if(longitud!=25){
                                    errorVO.setInfoErronea("AU0125Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU0125");
                                }
                            break;
                            case 2:
                                if(longitud!=1){
                                    errorVO.setInfoErronea("AU0201Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                // Anything other than "V" or "F" is quietly replaced by "F" rather
                                // than reported.
                                if(!aux.equals("V") && !aux.equals("F")){
                                    aux="F";
                                }
                                solicitudVO.setCuentaConTDC(aux);

                                /* PREGUNTA 1, V)Con TDC, F)Sin TDC */
                                preguntasVO[0].setIdPregunta(1);
                                preguntasVO[0].setVfPregunta(aux);

                                if(aux.equals("V")){
                                    // Remembered so the check after the loop can require the
                                    // four-digit field.
                                    tieneTDC=true;
                                }
                                // Unlike the other fields, this marker is set even when an error
                                // has already been flagged.
                                errorVO.setUltInfvalida("AU0201");
                            break;
                            case 4:
                                if(longitud!=4){
                                    errorVO.setInfoErronea("AU0404Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                solicitudVO.setCuatroDigitos(aux);
                                // The four digits become the reference of question 1, which also
                                // holds the credit-card answer.
                                preguntasVO[0].setReferencia(aux);
                                // Set regardless of the length check, so a wrong-length value
                                // still satisfies the requirement checked after the loop.
                                tiene4dig=true;
                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU0404");
                                }
                            break;
                            case 7:
                                if(longitud!=1){
                                    errorVO.setInfoErronea("AU0701Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                if(!aux.equals("V") && !aux.equals("F")){
                                    aux="F";
                                }
                                solicitudVO.setCreditoHipotecario(aux);

                                /* PREGUNTA 2, V)De Hipotecario, F)No Hipotecario */
                                preguntasVO[1].setIdPregunta(2);
                                preguntasVO[1].setVfPregunta(aux);
                                preguntasVO[1].setReferencia(aux);

                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU0701");
                                }
                            break;
                            case 11:
                                if(longitud!=1){
                                    errorVO.setInfoErronea("AU1101Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);
                                    cont++;
                                }
                                if(!aux.equals("V") && !aux.equals("F")){
                                    aux="F";
                                }
                                solicitudVO.setCreditoAutomotriz(aux);

                                /* PREGUNTA 3, V)De Automotriz, F)No Automotriz */
                                preguntasVO[2].setIdPregunta(3);
                                preguntasVO[2].setVfPregunta(aux);
                                preguntasVO[2].setReferencia(aux);

                                if(!superArrayVO.getError()){
                                    errorVO.setUltInfvalida("AU1101");
                                }
                                break;
                            // Unrecognised tags are skipped, still using their declared length to
                            // advance.
                            default:
                                break;
                            }
                    }//end else
                    // Moves past the tag, the length and the value; after "00012" the position
                    // goes from 0 to 5.
                    pos = pos + 4 + longitud;
                    // Only exact equality ends the loop normally. An overshoot makes the next
                    // substring throw, and that exception is reported through the catch block.
                    if(pos==wAutentificacion.length()){
                        flag = false;
                    }
                }//end while
                // the last four card digits are required when the applicant has a credit card
                if(tieneTDC && !tiene4dig)
                {
                    // Reached only if the loop finishes without an exception, and appended even
                    // when the five-error limit has already been hit.
                    errorVO.setInfoErronea("AU0404Informacion requerida", cont);
                    superArrayVO.setError(true);
                    cont++;
                }
            }
            else
            {
                 // Products outside the accepted list are not parsed; the product code is recorded
                 // and the request is marked as erroneous.
                 errorVO.setProducto(superArrayVO.getEncabezadoVO().getTipoProducto());
                 superArrayVO.setError(true);
            }
        } catch (Exception e) {
            logger.error(new Date().toString() + "ConvertidorFormatos::desentramaAutentificacion::e::" + e.toString());
            // The error code is built from the most recent tag and length values, which are still
            // 0 if the failure happened while reading the first field.
            errorVO.setInfoErronea("AU"+this.colocaDos(etiqueta)+this.colocaDos(longitud), cont);
            superArrayVO.setError(true);
            cont++;
            errorVO.setInfoErroneaCount(cont);
        }
        // The count is saved again here, so after an exception it is written twice with the same
        // value.
        errorVO.setInfoErroneaCount(cont);
        // The updated request and question data are stored back into superArrayVO before returning
        // it, so the caller sees the answers parsed here.
        superArrayVO.setSolicitudVO(solicitudVO, 0);
        superArrayVO.setPreguntasVO(preguntasVO);
        return superArrayVO;
    }

    }
