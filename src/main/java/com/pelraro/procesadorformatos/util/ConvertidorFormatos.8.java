/*
 * Parses a request string made of an 88-character fixed-width header followed by tag-length-value
 * fields, each a two-character tag, a two-digit length and that many characters of data.
 * separaSegmentos cuts the string into the header and the PN, PA, PE, PI, AU and ES segments.
 * separaDireccion, separaEmpleo and separaCuentas split one segment into its repeated PA, PE or PI
 * groups. desentramaEncabezado reads the 17 header fields into the EncabezadoVO and first
 * SolicitudVO of a SuperArrayVO. Every method reports problems through the shared errorVO instead
 * of throwing, so errorVO must be assigned before any of them runs.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Translates header codes through the tables named "TCont" and "Nac" in desentramaEncabezado,
	 * which dereferences it, so it must be non-null before the header is parsed.
	 */
	private Mapeador mapper;

	/**
	 * Collects the results of a conversion: the fatal flag, the missing segment, the unknown tag,
	 * the last valid field and a numbered list of error messages. It is dereferenced without null
	 * checks, and results from successive calls accumulate in the same object unless it is
	 * replaced.
	 */
	public ErrorVO errorVO = null;
  
  /**
     * Objeto utilizado para Logging
     */
    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

    /**
     * Returns seven slots: 0 PN, 1 PA, 2 PE, 3 PI, 4 AU, 5 header, 6 ES and everything after it.
     * Each segment is closed into its slot when the next segment tag appears, using cadi as the
     * open segment and indexi as its start.
     */
    private String[] separaSegmentos(String INTL) {
        String str[] = new String[7];
        // "---" marks a slot that was never filled; the PI branch tests str[1] against it to learn
        // whether a PA segment was closed.
        for(int k=0; k<7; k++) str[k] = "---";
        int posi = 88, posiAnt = 0;
        String etiquetaAnt = "";
        int size = 0;
        String cadi = "---";
        boolean extra;
        int indexi = 0, indexf = 0;
        
        try{
            // A leading AU03 block before INTL1 is kept as the AU segment and dropped from INTL,
            // so the header offsets below count from INTL1.
            if(INTL.indexOf("AU03") == 0){
                str[4] = INTL.substring(0, INTL.indexOf("INTL1") );
                INTL = INTL.substring(INTL.indexOf("INTL1"), INTL.length() );
            }
            // 88 is where the last header field ends in desentramaEncabezado (start 81, size 7). A
            // shorter string throws here and is caught below.
            str[5] = INTL.substring(0, 88); // Por general se tiene 88 caracteres del ENCABEZADO
            posi= 88;
            // Each pass reads one field at posi. The loop ends early on ES, on a fatal error, or
            // when posi reaches the end.
            while(posi < INTL.length()){

                extra=true;
                // etiqueta numerica: debe ser mayor que la anterior
                if(INTL.substring(posi, posi+2).charAt(0)>='0' && INTL.substring(posi, posi+2).charAt(0)<='9' && INTL.substring(posi, posi+2).charAt(1)>='0' && INTL.substring(posi, posi+2).charAt(1)<='9' ){
                    if(INTL.substring(posi, posi+2).compareTo(etiquetaAnt)>0 ){
                        etiquetaAnt = INTL.substring(posi, posi+2);
                    }else{
                        errorVO.setFatal(true);
                        errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt, posiAnt+4));
                        
                        return str;
                    }
                }else{
                    // A non-numeric tag starts a new segment, so numbering restarts and the next
                    // segment may begin again at "00".
                    etiquetaAnt = "";
                    // PN opens the name segment. If an AU segment is open, that segment is first
                    // closed into str[4].
                    if(INTL.substring(posi, posi+2).compareTo("PN") == 0){
                        extra = false;
                        if(cadi.compareTo("AU") == 0){
                            indexf = posi;
                            str[4] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                        }
                        cadi = "PN";
                        indexi = posi;
                    }
                    // PA after PN closes the name into str[0]. Further PA tags while PA is open
                    // stay in the same slot and are split later by separaDireccion. PA in any
                    // other state only records PN as the missing segment.
                    if(INTL.substring(posi, posi+2).compareTo("PA") == 0){
                        extra = false;
                        if(cadi.compareTo("PN") == 0){
                            indexf = posi;
                            str[0] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "PA";
                        }
                        else if(cadi.compareTo("PA") != 0)
                           errorVO.setSegmento("PN");
                    }
                    // PE closes the address block into str[1]. Repeated PE tags accumulate for
                    // separaEmpleo. Otherwise PA is recorded as missing.
                    if(INTL.substring(posi, posi+2).compareTo("PE") == 0){
                        extra = false;
                        if(cadi.compareTo("PA") == 0){
                            indexf = posi;
                            str[1] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "PE";
                        }
                        else if(cadi.compareTo("PE") != 0)
                            errorVO.setSegmento("PA");


                    }
                    // PI may follow PA directly when there is no employment, closing str[1], or
                    // follow PE, closing str[2]. PA is flagged as missing only if no address slot
                    // was filled.
                    if(INTL.substring(posi, posi+2).compareTo("PI") == 0){
                        extra = false;
                        if(cadi.compareTo("PA") == 0){
                            indexf = posi;
                            str[1] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "PI";
                        }else if(cadi.compareTo("PE") == 0){
                            indexf = posi;
                            str[2] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "PI";
                        }else if(cadi.compareTo("PI") != 0)
                            if(str[1].compareTo("---") == 0)
                                errorVO.setSegmento("PA");
                    }
                    // AU closes whichever of PA, PE or PI is open. The ifs are sequential, but
                    // each sets cadi to "AU", so at most one of them fires.
                    if(INTL.substring(posi, posi+2).compareTo("AU") == 0){
                        extra = false;
                        if(cadi.compareTo("PA") == 0){
                            indexf = posi;
                            str[1] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "AU";
                        }
                        if(cadi.compareTo("PE") == 0){
                            indexf = posi;
                            str[2] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "AU";
                        }
                        if(cadi.compareTo("PI") == 0){
                            indexf = posi;
                            str[3] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "AU";
                        }

                    }
                    // ES closes the open segment, then puts ES and everything after it into str[6]
                    // and returns. This is the only path that fills str[6].
                    if(INTL.substring(posi, posi+2).compareTo("ES") == 0){
                        extra = false;
                        if(cadi.compareTo("PA") == 0){
                            indexf = posi;
                            str[1] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "ES";
                        }
                        if(cadi.compareTo("PE") == 0){
                            indexf = posi;
                            str[2] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "ES";
                        }
                        if(cadi.compareTo("PI") == 0){
                            indexf = posi;
                            str[3] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "ES";
                        }
                        if(cadi.compareTo("AU") == 0){
                            indexf = posi;
                            str[4] = INTL.substring(indexi, indexf);
                            indexi = indexf;
                            cadi = "ES";
                        }
                        
                        str[6] = INTL.substring(indexi, INTL.length());
                        return str;
                    }
                    // A two-letter tag that is not a segment name is recorded, but it is not
                    // fatal. The field is skipped by its length like any other.
                    if(extra){
                        errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt, posiAnt+4));
                        errorVO.setEtiquetaSegmento(INTL.substring(posi, posi+2));
                    }
                }
                // The two characters after the tag must be digits, otherwise the field length is
                // unknown and parsing stops as fatal.
                if(INTL.substring(posi+2, posi+4).charAt(0) < '0' || INTL.substring(posi+2, posi+4).charAt(0) > '9' || INTL.substring(posi+2, posi+4).charAt(1) < '0' || INTL.substring(posi+2, posi+4).charAt(1) > '9' ){
                    errorVO.setFatal(true);
                    errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt, posiAnt+4));
                    return str;
                }
                // Advance past tag, length and data. For example, "PN05" at 88 moves posi to
                // 88+4+5=97.
                size = new Integer(INTL.substring(posi+2, posi+4)).intValue();
                posiAnt = posi;
                posi+=4+size;
            }
        }catch(Exception e){
            // Any substring past the end lands here, for example a length that runs beyond the
            // string. The error is marked fatal, and the slots filled so far are still returned.
            logger.error(new Date().toString()+"ConvertidorFormatos::separaSegmentos::e::"+e.toString());
            errorVO.setFatal(true);
            errorVO.setEtiquetaSegmento(INTL.substring(posi+2, posi+4));
        }
        return str;
    }
    //__________________________________________
    private String[] separaDireccion(String direccion){
        // Splits an address block into one entry per PA group. For "PA03abcPA02xy" (13 chars), the
        // first pass counts 2 PA tags, and the second yields "PA03abc" and "PA02xy".
        int posi = 0, posf = 0, cant = 0;
        int size = 0;
        for(posi=0; posi < direccion.length(); posi+= 4+size){
            if(direccion.substring(posi, posi+2).compareTo("PA") == 0)
                cant++;
            size = new Integer(direccion.substring(posi+2, posi+4)).intValue();
            // When the last field ends exactly at the string's end and only one PA was seen, the
            // whole block is returned as a single entry.
            if(posi+4+size == direccion.length() && cant == 1){
                String[] str = {direccion};
                return str;
            }
        }
        // The count of PA tags sizes the array. The block starts with PA, so the chunks fill it
        // exactly.
        String str[] = new String[cant];
        int i = 0;
        posi = 0;
        posf = 0;
        
        for(; posf < direccion.length(); posf+= 4+size){
            if(direccion.substring(posf, posf+2).compareTo("PA") == 0){
                // The PA at position 0 opens the first chunk, so nothing is closed there.
                if(posf > 0){
                    str[i] = direccion.substring(posi, posf);
                    posi = posf;
                    i++;
                }
            }
            size = new Integer(direccion.substring(posf+2, posf+4)).intValue();
        }
        
        // After the loop, posf equals the length, so this stores the final group.
        str[i] = direccion.substring(posi, posf);
        // Shifts a trailing entry back one slot when the slot before it is empty, so any empty
        // slot ends up at the end.
        if(str[str.length-2] == null && str[str.length-1] != null){
            str[str.length-2] = str[str.length-1];
            str[str.length-1] = null;
        }
        return str;
    }
    //___________________________________________
    private String[] separaEmpleo(String empleo){
        // Splits an employment block into one entry per PE group, with one spare slot. For
        // "PE02abPE01c", cant becomes 3, str[0]="PE02ab", the final group goes to str[2], and the
        // swap leaves {"PE02ab","PE01c",null}.
        int posi = 0, posf = 0, cant = 0;
        int size = 0;
        
        for(posi=0; posi < empleo.length(); posi+= 4+size){
            if(empleo.substring(posi, posi+2).compareTo("PE") == 0)
                cant++;
            size = new Integer(empleo.substring(posi+2, posi+4)).intValue();
            // Same single-group shortcut as separaDireccion: one PE covering the whole string
            // returns it unsplit.
            if(posi+4+size == empleo.length() && cant == 1){
                String[] str = {empleo};
                return str;
            }
        }
        // The extra slot receives the final group at i+1 below.
        cant++;
        String str[] = new String[cant];
        int i = 0;
        posi = 0;
        posf = 0;
        
        for(; posf < empleo.length(); posf+= 4+size){
            if(empleo.substring(posf, posf+2).compareTo("PE") == 0){
                if(posf > 0){
                    str[i] = empleo.substring(posi, posf);
                    posi = posf;
                    i++;
                }
            }
            size = new Integer(empleo.substring(posf+2, posf+4)).intValue();
        }
        
        // Writing at i+1 leaves str[i] null. The swap that follows moves the group back, so the
        // result ends with a null entry.
        str[i+1] = empleo.substring(posi, posf);
        if(str[str.length-2] == null && str[str.length-1] != null){
            str[str.length-2] = str[str.length-1];
            str[str.length-1] = null;
        }
        return str;
    }

    /**
     * Splits an account block into PI groups with the same layout as separaEmpleo. With two or
     * more groups the array is one longer than the group count, and its last entry is null after
     * the swap.
     */
    private String[] separaCuentas(String cuenta){
        int posi = 0, posf = 0, cant = 0;
        int size = 0;
        for(posi=0; posi < cuenta.length(); posi+= 4+size){
            
            if(cuenta.substring(posi, posi+2).compareTo("PI") == 0)
                cant++;
            
            size = new Integer(cuenta.substring(posi+2, posi+4)).intValue();
            // One PI covering the whole string returns it as a single entry.
            if(posi+4+size == cuenta.length() && cant == 1){
                String[] str = {cuenta};
                return str;
            }
        }
        cant++;
        String str[] = new String[cant];
        int i = 0;
        posi = 0;
        posf = 0;
        
        for(; posf < cuenta.length(); posf+= 4+size){
            
            if(cuenta.substring(posf, posf+2).compareTo("PI") == 0){
                if(posf > 0){
                    str[i] = cuenta.substring(posi, posf);
                    posi = posf;
                    i++;
                }
            }
            size = new Integer(cuenta.substring(posf+2, posf+4)).intValue();
            
        }
        
        // Same i+1 placement and trailing-null swap as in separaEmpleo.
        str[i+1] = cuenta.substring(posi, posf);
        if(str[str.length-2] == null && str[str.length-1] != null){
            str[str.length-2] = str[str.length-1];
            str[str.length-1] = null;
        }
        return str;
    }



    //_______________________________________________________________________________
    private SuperArrayVO desentramaEncabezado(SuperArrayVO superArrayVO, String encabezado){
        // posiciones de inicio de los 17 campos del encabezado
        int[] inicio = new int[17];
        inicio[0] = 0;
        inicio[1] = 4;
        inicio[2] = 6;
        inicio[3] = 31;
        inicio[4] = 34;
        inicio[5] = 36;
        inicio[6] = 40;
        inicio[7] = 50;
        inicio[8] = 58;
        inicio[9] = 59;
        inicio[10] = 61;
        inicio[11] = 63;
        inicio[12] = 72;
        inicio[13] = 74;
        inicio[14] = 76;
        inicio[15] = 77;
        inicio[16] = 81;
        // pos is the same array as inicio. The catch block uses pos[i] to report where the failing
        // field starts.
        int[] pos = inicio;
        // Each start plus its size gives the next start (0+4=4, 4+2=6, 6+25=31 and so on), and the
        // last field ends at 81+7=88, so the fields tile the header with no gaps.
        int[] size = {4,2,25,3,2,4,10,8,1,2,2,9,2,2,1,4,7};
        int i=0;
        
        EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
        SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
        // New messages are written from the count already stored, so earlier errors are kept.
        // cont++ writes at cont, then stores cont+1 as the count.
        int cont = errorVO.getInfoErroneaCount();
        try{
            for(; i < 17; i++){
                // Fields 5, 15 and 16 fall to default and are ignored, but they are still
                // extracted, so a header shorter than 88 still fails here.
                String aux = encabezado.substring(pos[i], pos[i]+size[i]);
                switch (i){

                    // The request marker must be "INTL". Any other value is stored as the wrong
                    // request and the result is flagged as an error.
                    case 0:
                        if(aux.compareTo("INTL") != 0)
                        {
                            errorVO.setSolicitud(aux);
                            superArrayVO.setError(true);
                        }
                        break;
                    // Only versions 11 to 14 are accepted.
                    case 1:
                        if(aux.compareTo("11") != 0 && aux.compareTo("12") != 0 && aux.compareTo("13") != 0 && aux.compareTo("14") != 0)
                        {
                            errorVO.setVersion(aux);
                            superArrayVO.setError(true);
                        }
                        break;
                    case 2:
                        // A blank reference becomes 25 zeros before normalizing. The value feeds
                        // the reference number, the signature number and the operator reference in
                        // errorVO.
                        if(aux.trim().equals("")){
                            aux = "0000000000000000000000000";
                        }
                        aux = Util.sNormalizaTextoNFC(aux, 5);
                        encabezadoVO.setNumeroReferencia(aux);
                        encabezadoVO.setNumeroFirma(aux);
                        errorVO.setNumRefOperador(aux);
                        break;
                    case 3:
                        // Product "005" is kept as the requested product, but it is handled and
                        // validated as "023". All other codes pass through unchanged.
                        if(aux.equals("005")) {
                            encabezadoVO.setTipoProductoSolicitud("005");
                            aux = "023"; 
                        } else {
                            encabezadoVO.setTipoProductoSolicitud(aux);
                        }
                        
                        encabezadoVO.setTipoProducto(aux);
                        // Any product code outside this list is recorded in errorVO and marks the
                        // result as an error.
                        if(    aux.compareTo("001") != 0 &&
                                aux.compareTo("002") != 0 &&
                                aux.compareTo("007") != 0 &&
                                aux.compareTo("009") != 0 &&
                                aux.compareTo("008") != 0 &&
                                aux.compareTo("010") != 0 &&
                                
                                aux.compareTo("040") != 0 &&
                                aux.compareTo("041") != 0 &&

                                aux.compareTo("021") != 0 &&
                                aux.compareTo("014") != 0 &&
                                aux.compareTo("023") != 0 &&
                                aux.compareTo("025") != 0 &&
                                aux.compareTo("017") != 0 &&
                                aux.compareTo("018") != 0 &&
                                aux.compareTo("024") != 0 &&
                                
                                aux.compareTo("022") != 0 &&
                                aux.compareTo("026") != 0 &&
                                aux.compareTo("027") != 0 &&
                                aux.compareTo("028") != 0 &&
                                
                                aux.compareTo("075") != 0 &&
                                aux.compareTo("076") != 0 &&
                                aux.compareTo("077") != 0 &&
                                aux.compareTo("078") != 0 &&
                                aux.compareTo("081") != 0 &&
                                aux.compareTo("082") != 0 &&
                                aux.compareTo("083") != 0 &&
                                aux.compareTo("084") != 0 &&
                                aux.compareTo("085") != 0 &&
                                aux.compareTo("086") != 0 &&
                                aux.compareTo("087") != 0 &&
                                aux.compareTo("088") != 0 &&
                                aux.compareTo("089") != 0 &&
                                aux.compareTo("090") != 0 &&
                                
                                aux.compareTo("006") != 0 &&
                                
                                aux.compareTo("030") != 0 &&
                                aux.compareTo("122") != 0 &&
                                aux.compareTo("127") != 0 &&
                                aux.compareTo("128") != 0 &&
                                aux.compareTo("129") != 0 &&
                                aux.compareTo("130") != 0)
                        {
                            errorVO.setProducto(aux);
                            superArrayVO.setError(true);
                        }
                        
                        break;
                    case 4:
                        // solo se acepta MX como pais
                        if(!aux.equals("MX") ){
                            // A country error is written at index 0 and sets the count to 1,
                            // whatever was recorded before. The local cont is not advanced.
                            errorVO.setInfoErronea("CODIGO DE PAIS ERRONEO "+aux,0);
                            errorVO.setInfoErroneaCount(1);
                            superArrayVO.setError(true);
                        }
                        break;
                    case 6:
                           // The user key goes to the header, the first request and errorVO, where
                           // case 7 appends the password to it.
                           aux = Util.sNormalizaTextoNFC(aux, 2);
                           encabezadoVO.setClaveUsuario(aux);
                           solicitudVO.setUsuario(aux);
                           errorVO.setClavePasswordUsuario(aux);
                        break;
                    case 7:
                           encabezadoVO.setContrasenna(aux);
                           errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario()+aux);
                           // A 10-character user key plus an 8-character password makes 18
                           // characters. Keeping 14 leaves the key and the first 4 password
                           // characters.
                           errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario().substring(0,14));
                        break;
                    case 8:
                        encabezadoVO.setTipoConsulta(aux);
                        break;
                    case 9:
                        aux = Util.sNormalizaTextoNFC(aux, 3);
                        // The contract type is replaced by the value mapped from table "TCont". A
                        // mapped result of "01" counts as an invalid contract type.
                        encabezadoVO.setCveTipoContrato(mapper.mapper("TCont",aux, false));
                        if(encabezadoVO.getCveTipoContrato().equals("01")){
                            errorVO.setInfoErronea("TIPO DE CONTRATO ERRONEO "+aux,cont++);
                            errorVO.setInfoErroneaCount(cont);
                            superArrayVO.setError(true);
                        }
                        break;
                    case 10:
                        aux = Util.sNormalizaTextoNFC(aux, 3);
                        // The currency is mapped through table "Nac", and "01" is rejected the
                        // same way as in case 9.
                        encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac",aux, false));
                        if(encabezadoVO.getCveUnidadMonetaria().equals("01")){
                            errorVO.setInfoErronea("CVE DE UNIDAD MONETARIA ERRONEA "+aux,cont++);
                            errorVO.setInfoErroneaCount(cont);
                            superArrayVO.setError(true);
                        }
                        break;
                    case 11:
                        aux = Util.sNormalizaTextoNFC(aux, 4);
                        encabezadoVO.setImporteContrato(aux);
                        break;
                    case 12:
                        // The language is always stored as "SP", whatever the header holds.
                        if(!aux.equals("SP"))
                            aux = "SP";//a español
                        encabezadoVO.setIdioma(aux);
                        break;
                    case 13:
                        // The output type is fixed at "01", and the header value is ignored.
                        encabezadoVO.setTipoSalida("01");
                        break;
                    case 14:
                        aux = Util.sNormalizaTextoNFC(aux, 4);
                        encabezadoVO.setTamañoBloque(aux);
                        break;
                    default:
                        break;
                }
            }
        }catch(Exception e){
            // A failure stops parsing at field i. The message cites the start offset of that
            // field, and later fields stay unset.
            e.printStackTrace();
            logger.error(new Date().toString()+"ConvertidorFormatos::desentramaEncabezado::e::"+e.toString());
            errorVO.setInfoErronea("INF. ERRONEA EN EL ENCABEZADO POSICION "+pos[i],cont);
            superArrayVO.setError(true);
            cont++;
            errorVO.setInfoErroneaCount(cont);
        }
        // The same header and request objects are set back, so the changes made above are kept in
        // superArrayVO.
        superArrayVO.setEncabezadoVO(encabezadoVO);
        superArrayVO.setSolicitudVO(solicitudVO, 0);
        return superArrayVO;
    }
}
