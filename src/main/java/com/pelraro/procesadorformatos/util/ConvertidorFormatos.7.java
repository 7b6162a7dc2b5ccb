/*
 * Builds and reads tagged fixed-width text records in which blocks start with four-character tags
 * (TL08, IQ08, CR04, ES05) and fields are a two-digit tag, a two-digit length and the value.
 * respuestaScore and respuestaFin assemble response pieces from a ResumenVO, using the colocaX
 * helpers for zero padding. unificaINTL merges two records: it splits each into credit, inquiry
 * and CR04 blocks, keeps one copy of credits that match on account, contract type and opening
 * date, and writes a new ES05 trailer with the recomputed length. desentramaINTL splits an
 * incoming record into segments, passes each to a parsing method, and gathers problems in the
 * shared public errorVO, which callers must assign first.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import java.util.GregorianCalendar;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Shared error accumulator that desentramaINTL reads and updates; if it is null, the first
	 * access throws inside the outer try and the result simply comes back marked as an error.
	 */
	public ErrorVO errorVO;
	
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Score block layout: "SC" + two-digit length + name cut to 30 characters, then "0003" +
	 * three-digit product, then optional fields 01 (value), 02 to 04 (reason codes) and 06 (error
	 * code). Example: name "ABC" with product 7 gives "SC03ABC0003007". Any exception yields an
	 * empty buffer, not a partial one.
	 */
	private StringBuffer respuestaScore(ResumenVO resumenVO){
		StringBuffer sb = new StringBuffer();
		try{
			if(resumenVO.getNombreScore() != null){
				if(resumenVO.getNombreScore().length() > 0 && resumenVO.getNombreScore().length() <= 30){
					sb.append("SC").append(colocaDos(resumenVO.getNombreScore().length()));
					sb.append(resumenVO.getNombreScore());
				}else if(resumenVO.getNombreScore().length() > 30){
					sb.append("SC").append("30").append(resumenVO.getNombreScore().substring(0, 30));
				}
				// The product field is written only when a name is present; a product of zero or
				// less falls back to "005", and products of three or more digits are written
				// unpadded, e.g. 12 becomes "012".
				if(resumenVO.getProductoSoli() > 0 ){
					sb.append("0003");
					String aux = new StringBuilder().append(resumenVO.getProductoSoli()).toString();
					if(aux.length() == 1){
						aux = new StringBuilder().append("00").append(aux).toString();
					}else if(aux.length() == 2){
						aux = new StringBuilder().append("0").append(aux).toString();
					}
					sb.append(aux);
				}else{
					sb.append("0003");
					sb.append("005");
				}
			}
			if(resumenVO.getValorScore() != null && resumenVO.getValorScore().length() > 0 && resumenVO.getValorScore().length() <= 4){
				sb.append("01").append(colocaDos(resumenVO.getValorScore().length()));
				sb.append(resumenVO.getValorScore());
			}
			// A reason code of exactly two spaces counts as absent, as does an empty, null or
			// longer-than-3 value.
			if(resumenVO.getCodigoRazon1() != null && resumenVO.getCodigoRazon1().length() > 0 && resumenVO.getCodigoRazon1().length() <= 3 && !resumenVO.getCodigoRazon1().equals("  ")){
				sb.append("02").append(colocaDos(resumenVO.getCodigoRazon1().length()));
				sb.append(resumenVO.getCodigoRazon1());
			}
			if(resumenVO.getCodigoRazon2() != null && resumenVO.getCodigoRazon2().length() > 0 && resumenVO.getCodigoRazon2().length() <= 3 && !resumenVO.getCodigoRazon2().equals("  ")){
				sb.append("03").append(colocaDos(resumenVO.getCodigoRazon2().length()));
				sb.append(resumenVO.getCodigoRazon2());
			}
			if(resumenVO.getCodigoRazon3() != null && resumenVO.getCodigoRazon3().length() > 0 && resumenVO.getCodigoRazon3().length() <= 3 && !resumenVO.getCodigoRazon3().equals("  ")){
				sb.append("04").append(colocaDos(resumenVO.getCodigoRazon3().length()));
				sb.append(resumenVO.getCodigoRazon3());
			}
			// An error code of "0" means no error and is left out; only one- or two-character
			// codes are written.
			if(resumenVO.getCodigoError() != null && !resumenVO.getCodigoError().equals("0") && resumenVO.getCodigoError().length() > 0 && resumenVO.getCodigoError().length() <= 2){
				sb.append("06").append(colocaDos(resumenVO.getCodigoError().length()));
				sb.append(resumenVO.getCodigoError());
			}
		}catch(Exception e){
			logger.error(new StringBuilder().append(new Date().toString()).append("ConvertidorFormatos::respuestaScore::e::").append(e.toString()).toString());
			return new StringBuffer();
		}
		return sb;
	}
	
	/**
	 * Trailer layout: "ES05" + five-digit total length + folio field + "0102**". The 28 or 29
	 * added to intl's length is this trailer's own size for a nine-character folio: 4+5+4+9+6 =
	 * 28, or 29 when the folio field is "0010" plus a ten-character folio. Example: a
	 * 1000-character intl with neither flag gives "ES0501028".
	 */
	private StringBuffer respuestaFin(StringBuffer intl,ResumenVO resumenVO,boolean bUsuarioBC,boolean isINTL13){
		StringBuffer sb = new StringBuffer();
		StringBuffer aux;
		sb.append("ES05");
		int len = 0;
		if(bUsuarioBC){
			len = 29;
		}else if(isINTL13){
			len = 29;
		}else{
			len = 28;
		}
		aux = new StringBuffer(new StringBuilder().append(intl.length()+len).toString());		
		// k is computed before the cap, so a six-digit length produces no padding and is then
		// replaced by 99999.
		int k = 5 - aux.length();
		for(int i = 0;i < k;i++)
			sb.append("0");
		if(Integer.parseInt(aux.toString())>99999)
			aux = new StringBuffer().append("99999");
		sb.append(aux);
		// el folio se completa con ceros a la izquierda hasta 9 posiciones
		for(String folio = resumenVO.getNumControl();; folio = new StringBuilder().append("0").append(folio).toString()){
			if(folio.length() >= 9){
				if(bUsuarioBC){
					sb.append("0010").append(new StringBuilder().append("0").append(folio).toString());//10
				}else if(isINTL13){
					sb.append("0010").append(new StringBuilder().append("0").append(folio).toString());//10
				}else{
					sb.append("0009").append(folio);//9
				}
				break;
			}
		}
		sb.append("0102**");		
		return sb;
	}
	
	/**
	 * Pads to two digits, e.g. 7 gives "07"; values of 100 or more come back with all their
	 * digits.
	 */
	protected String colocaDos(int val){
		String valor = null;
		if(val < 10){
			valor = new StringBuilder().append("0").append(val).toString();
		}else{
			valor = new StringBuilder().append(val).toString();
		}
		return valor;
	}
	
	/**
	 * Left-pads with zeros to at least four characters, e.g. 42 gives "0042"; longer values are
	 * unchanged.
	 */
	protected String colocaCuatro(int val){
		String valor = null;
		for(valor = new StringBuilder().append(val).toString();valor.length() < 4;valor = new StringBuilder().append("0").append(valor).toString());
		return valor;
	}
	
	/**
	 * Left-pads to at least three characters, e.g. 5 gives "005".
	 */
	protected String colocaTres(long val){
		String valor = null;
		for(valor = new StringBuilder().append(val).toString(); valor.length() < 3;valor = new StringBuilder().append("0").append(valor).toString());
		return valor;
	}
	
	protected String colocaDos(long val){
		String valor = null;
		if(val < 10l){
			valor = new StringBuilder().append("0").append(val).toString();
		}else{
			valor = new StringBuilder().append(val).toString();
		}
		return valor;
	}
	
	/**
	 * Same result as the int version by range checks: 9 gives "0009", 250 gives "0250", and 1000
	 * or more is unchanged.
	 */
	protected String colocaCuatro(long val){
		String valor = new StringBuilder().append(val).toString();
		if(val < 10l)
			valor = new StringBuilder().append("000").append(val).toString();
		if(val < 100l && val >= 10l)
			valor = new StringBuilder().append("00").append(val).toString();
		if(val < 1000l && val >= 100l)
			valor = new StringBuilder().append("0").append(val).toString();
		return valor;
	}
	
	/**
	 * Produces ddMMyyyy from Calendar fields 5 (day of month), 2 (zero-based month, hence +1) and
	 * 1 (year); day 3 of the third month gives "0303" followed by the year.
	 */
	protected StringBuffer formatoFecha(Date fec){
		StringBuffer sb = new StringBuffer();
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(fec);
		sb.append(colocaDos(cal.get(5)));
		sb.append(colocaDos(cal.get(2)+ 1));
		sb.append(colocaCuatro(cal.get(1)));
		return sb;
	}
	
	/**
	 * The cc record is the base: its prefix up to the first TL08 (or IQ08), its inquiries and its
	 * trailer are kept, and the bc record contributes non-duplicate credits, its inquiries and its
	 * CR04 blocks. ccINTL must contain IQ08 and end with a 28-character trailer, otherwise
	 * substring throws; bcINTL only needs the tags it actually has.
	 */
	public String unificaINTL(String ccINTL, String bcINTL) {
		String cc[] = null ;
		String bc[] = null ;
		String bcC[] = null;
		String bcR[] = null;
		if (ccINTL.indexOf("TL08")!= -1)
			cc = separaCreditos(obtenerCreditosPrueba(ccINTL));
		else
			cc = new String[0] ;
		if (bcINTL.indexOf("TL08")!= -1)
			bc = separaCreditos(obtenerCreditosPrueba(bcINTL));
		else
			bc = new String[0] ;
		if (bcINTL.indexOf("IQ08")!= -1)
			bcC = separaConsultas(obtenerCuentasPrueba(bcINTL));
		else
			bcC = new String[0]; 
		if (bcINTL.indexOf("CR04") != -1)
			bcR = separaDeclarativa(obtenerDeclarativaPrueba(bcINTL)); 
		else
			bcR = new String[0]; 
		String aux = ""; 
		StringBuffer sb = null ;
		if (ccINTL.indexOf("TL08")!= -1)
			sb = new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("TL08")));
		else
			sb = new StringBuffer(ccINTL.substring(0,ccINTL.indexOf("IQ08")));
		// SE RECORREN LOS CREDITOS DE CIRCULO DE CREDITO PARA VER CUALES SE REPITEN EN BURO, Y ELIMINARLOS 
		for(int i = 0;i < cc.length;i++){
			aux = cc[i];
			for(int j = 0;j < bc.length;j++){
				// Steps past one entry already marked removed; if it was the last, the scan for
				// this credit ends.
				if(bc[j].compareTo("---") == 0)
					if(++j == bc.length)
						break;
				// Se compara la cadena de buro de credito con la de circulo de credito por medio de las llamadas a metodos. 
				if (comparaCuentas(obtenerCuenta(aux), obtenerCuenta(bc[j]))){ 
					if (comparaTipoContratos(obtenerTipoContrato(aux),obtenerTipoContrato(bc[j]))){ 
						if(comparaFechasApertura(obtenerFechasApertura(aux),obtenerFechasApertura(bc[j]))){ 
							if(comparaFecha(aux,bc[j])){  
								// aux still holds the cc text, so the cc entry is appended below
								// and only the bc entry is dropped.
								cc[i] = "---"; //indica que el objeto se va eliminar; 
								bc[j] = "---"; 
								break;
							}else{ 
								// The bc entry replaces aux and scanning continues, so any later
								// bc match is compared against it rather than the cc original.
								aux = bc[j];
								bc[j] = "---"; //indica que el objeto se va eliminar;
							} 
						} 
					}
				}
				 
			}
			sb.append(aux);
		}
		for(int j = 0;j < bc.length;j++){ 
			if(bc[j].compareTo("---") != 0){
				sb.append(bc[j]);
			} 
		}
		for(int h= 0;h<bcC.length;h++)
			sb.append(bcC[h]);
		// Copies the cc record from its first IQ08 up to, but not including, its 28-character
		// trailer.
		sb.append(ccINTL.substring(ccINTL.indexOf("IQ08"),ccINTL.length()-28));
		for(int h= 0;h<bcR.length;h++)
			sb.append(bcR[h]);
		
		// The new trailer reuses characters 9 to 27 of the old one (folio field and terminator)
		// behind a fresh "ES05" and length; e.g. a body of 972 characters gives "ES0501000".
		String fin = ccINTL.substring(ccINTL.length()-28,ccINTL.length());
		int len = sb.length()+28;
		sb.append("ES05");
		String le = new StringBuilder().append(len).toString();
		for(int x = le.length();x<5;x++)
			sb.append("0");
		sb.append(le);
		sb.append(fin.substring(9,28));
		
		return sb.toString();
	}

	/**
	 * Walks tag-length-value fields from offset 12 and returns the value of tag 07, or "" when
	 * fewer than five characters remain at the current position. Example: "0105ABCDE0702XY" at
	 * offset 12 skips tag 01 (4+5 characters) and returns "XY". A non-numeric length throws
	 * NumberFormatException to the caller.
	 */
	public String obtenerTipoContrato(String cadena){
		int pos = 12;
		int size = 0;
		boolean bandera = true;
		while (bandera){
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("07")!=0){
				size = new Integer(cadena.substring(pos+2,pos+4));
				pos = pos+4+size;
			}else
				bandera = false;
		}
		size = new Integer(cadena.substring(pos+2,pos+4));
		pos = pos +4;
		return cadena.substring(pos,pos+size);
	}
	
	private boolean comparaTipoContratos(String tipoContratoCirculo,String tipoContratoBuro){
		boolean bandera = false;
		if (tipoContratoBuro.equals(tipoContratoCirculo)){
			bandera = true;
		}
		return bandera;
	}
	
	/**
	 * Same walk as obtenerTipoContrato, but returns the value of tag 13.
	 */
	private String obtenerFechasApertura(String cadena){
		int pos=12;
		int size=0;
		boolean bandera = true;
		while (bandera){
			if(cadena.length()<=pos+4)
				return "";
			if(cadena.substring(pos,pos+2).compareTo("13")!=0){
				size = new Integer(cadena.substring(pos+2,pos+4));
				pos=pos+4+size;
			}else
				bandera = false;
		}
		size = new Integer(cadena.substring(pos+2,pos+4));
		pos = pos+4;
		return cadena.substring(pos,pos+size);
	}

	private boolean comparaFechasApertura(String fechaAperturaCirculo, String fechaAperturaBuro){
		Boolean bandera = false;
		if(fechaAperturaCirculo.equals(fechaAperturaBuro)){
			bandera = true;
		}
		return bandera;
	}
	
	/**
	 * Text from the first TL08 up to the first IQ08; throws if either tag is absent.
	 */
	private String obtenerCreditos(String cad){
		return cad.substring(cad.indexOf("TL08"), cad.indexOf("IQ08"));
	}

	/**
	 * Ends the credit block at IQ08, or at ES05 when there are no inquiries; returns null when
	 * neither tag exists.
	 */
	private String obtenerCreditosPrueba(String cad){
		String aux = null;
		if(cad.indexOf("IQ08")!= -1)
			aux = cad.substring(cad.indexOf("TL08"), cad.indexOf("IQ08"));
		else if(cad.indexOf("ES05")!= -1)
			aux = cad.substring(cad.indexOf("TL08"), cad.indexOf("ES05"));
		return aux;
	}
	
	/**
	 * Inquiry block ends at CR04 when present, otherwise at ES05.
	 */
	private String obtenerCuentasPrueba(String cad){  
		String aux = null;
		if(cad.indexOf("CR04")!= -1)
			aux = cad.substring(cad.indexOf("IQ08"),cad.indexOf("CR04")); //obtiene la cadena que contiene las consultas   
		else
			aux = cad.substring(cad.indexOf("IQ08"),cad.indexOf("ES05")); //obtiene la cadena que contiene las consultas
		return aux;
	}
	/**
	 * Returns null when there is no CR04; unificaINTL calls it only after checking that the tag is
	 * present.
	 */
	private String obtenerDeclarativaPrueba(String cad){
		String aux = null; 
		if(cad.indexOf("CR04")!= -1)
			aux = cad.substring(cad.indexOf("CR04"),cad.indexOf("ES05"));
		return aux;
	}
	/**
	 * Splits into pieces that each start at a TL08, counting occurrences first. Example
	 * "TL08aTL08bTL08c": cant is 2 and the result is "TL08a", "TL08b", "TL08c", the last taken
	 * from lastIndexOf. A tag sequence inside a field value also starts a new piece. With one tag,
	 * the whole string is the only piece.
	 */
	private String[] separaCreditos(String cad){
		int posi = 0;
		int cant = 0;
		String ret[] = null;
		if(cad.indexOf("TL08") != cad.lastIndexOf("TL08")){
			while( cad.indexOf("TL08",posi) != cad.lastIndexOf("TL08") ){
				posi = cad.indexOf("TL08",posi) + 1;
				cant++;
			}
			ret = new String[cant + 1];
			posi = 0;
			for(int i = 0;i <= cant; i++ ){
				ret[i] = cad.substring(cad.indexOf("TL08",posi), cad.indexOf("TL08",posi + 1));
				if (i < cant - 1)
					posi = cad.indexOf("TL08",posi + 1);
			}
			ret[cant] = cad.substring(cad.lastIndexOf("TL08"), cad.length());
			
		}else{
			ret = new String[1];
			ret[0] = cad;
		}
		return ret;
	}
	
	/**
	 * Same splitting rule as separaCreditos, keyed on IQ08.
	 */
	private String[] separaConsultas(String cad){
		int posi = 0;
		int cant = 0;
		String ret[] = null;
		if(cad.indexOf("IQ08") != cad.lastIndexOf("IQ08")){
			while( cad.indexOf("IQ08",posi) != cad.lastIndexOf("IQ08") ){
				posi = cad.indexOf("IQ08",posi) + 1;
				cant++;
			}
			ret = new String[cant + 1];
			posi = 0;
			for(int i = 0;i <= cant; i++ ){
				ret[i] = cad.substring(cad.indexOf("IQ08",posi), cad.indexOf("IQ08",posi + 1));
				if (i < cant - 1)
					posi = cad.indexOf("IQ08",posi + 1);
			}
			ret[cant] = cad.substring(cad.lastIndexOf("IQ08"), cad.length());
			
		}else{
			ret = new String[1];
			ret[0] = cad;
		}
		return ret;
	}
	
	/**
	 * Same splitting rule as separaCreditos, keyed on CR04.
	 */
	private String[] separaDeclarativa(String cad){
		int posi = 0;
		int cant = 0;
		String ret[] = null;
		if(cad.indexOf("CR04") != cad.lastIndexOf("CR04")){
			while( cad.indexOf("CR04",posi) != cad.lastIndexOf("CR04") ){
				posi = cad.indexOf("CR04",posi) + 1;
				cant++;
			}
			ret = new String[cant + 1];
			posi = 0;
			for(int i = 0;i <= cant; i++ ){
				ret[i] = cad.substring(cad.indexOf("CR04",posi), cad.indexOf("CR04",posi + 1));
				if (i < cant - 1)
					posi = cad.indexOf("CR04",posi + 1);
			}
			ret[cant] = cad.substring(cad.lastIndexOf("CR04"), cad.length());
			
		}else{
			ret = new String[1];
			ret[0] = cad; 
		}
		return ret;
	}
	
	/**
	 * Same walk as obtenerTipoContrato, returning the value of tag 04.
	 */
	private String obtenerCuenta(String cad){
		int pos = 12;
		int size = 0;
		boolean bandera = true;    
		while (bandera)
		{
			if(cad.length()<=pos+4)
				return "";
			if(cad.substring(pos,pos+2).compareTo("04")!=0)
			{
				size=new Integer(cad.substring(pos+2,pos+4));
				pos=pos+4+size;
			}else
				bandera = false;         
		}
		size = new Integer(cad.substring(pos+2,pos+4));
		pos = pos+4;
		return cad.substring(pos,pos+size);
	}

	private boolean comparaCuentas(String cc, String bc){ 
		if(cc.compareTo(bc) == 0)
			return true; 
		return false;
	}
	// scc cadena de circulo de credito, sbc cadena de buro de credito
	private boolean comparaFecha(String scc, String sbc){ 
		Date cc = Util.dConvierteFechaddmmyyyy2(scc);
		Date bc = Util.dConvierteFechaddmmyyyy2(sbc);
		if(cc.after(bc))
			return true;
		if(cc.equals(bc))
			return false;
		return false;
	}
	
	/*
	 * Se obtienen los segmentos del INTL por medio del metodo separaSegmentos y se desentraman
	 * uno a uno; al final se valida el segmento ES05 (longitud de la cadena y fin de la cadena).
	 */
	public SuperArrayVO desentramaINTL(String INTL){
		
		SuperArrayVO superArrayVO = new SuperArrayVO();
		try{
			// Segment slots used here: 0 name, 1 address, 2 employment, 3 accounts, 4
			// authentication, 5 header, 6 ES05; "---" marks an absent optional segment.
			String[] intlSeg = separaSegmentos(INTL);
			superArrayVO = desentramaEncabezado(superArrayVO, intlSeg[5]);
			if(superArrayVO.getError()){
				errorVO.setUltInfvalida(null);
				return superArrayVO;
			}
			// Leftover segment or field errors after the header abort parsing before any other
			// segment is read.
			if(errorVO.getSegmento() != null || errorVO.getEtiquetaSegmento() != null || errorVO.getUltInfvalida() != null){
				superArrayVO.setError(true);
				return superArrayVO;
			}
			if(intlSeg[4].compareTo("---") != 0){
				superArrayVO = desentramaAutentificacion(superArrayVO, intlSeg[4]);
			}
			superArrayVO = desentramaNombre(superArrayVO, intlSeg[0], false);
			String dir[] = separaDireccion(intlSeg[1]);
			// More than 4 addresses is flagged as PA, but the first 4 are still parsed.
			if(dir.length > 4){
				errorVO.setNumSegErroneo("PA");
				superArrayVO.setError(true);
			}
			for(int i = 0;i < dir.length && i < 4;i++){
				if(dir[i] != null)
					superArrayVO = desentramaDireccion(superArrayVO, dir[i], i, false);
			}
			if(intlSeg[2].compareTo("---") != 0){
			String emp[] = separaEmpleo(intlSeg[2]);
				// More than 3 employment segments is flagged as PE; only the first 2 are parsed.
				if(emp.length > 3){
					errorVO.setNumSegErroneo("PE");
					superArrayVO.setError(true);
				}
				for(int j = 0;j < emp.length && j < 2;j++){
					if(emp[j] != null)
						superArrayVO = desentramaEmpleo(superArrayVO, emp[j], j, false);
				}
			}
			if(intlSeg[3].compareTo("---") != 0){
				String cue[] = separaCuentas(intlSeg[3]);
				superArrayVO.initCuenta(cue.length);
				// More than 4 accounts is flagged as PI; only the first 2 are parsed, although
				// storage is sized for all of them.
				if(cue.length > 4){
					errorVO.setNumSegErroneo("PI");
					superArrayVO.setError(true);
				}
				for(int j = 0;j < cue.length && j < 2;j++){
					if(cue[j] != null)
						superArrayVO = desentramaCuenta(superArrayVO, cue[j], j);
				}
			}
			int contInfo = errorVO.getInfoErroneaCount();
			int contVal = errorVO.getValorErroneoCount();
			int contFlag = errorVO.getCampoRequeridoCount();
			// A valid ES05 segment is 15 characters: "ES05", a five-digit length and "0002**". New
			// errors are recorded only while the three counters sum to less than 5.
			if(intlSeg[6].length() == 15){
				try{
					errorVO.setUltInfvalida(null);
					errorVO.limpiaCampoRequerido();
					int len = (new Integer(intlSeg[6].substring(4, 9))).intValue();
					// The declared length must equal the full record length; if it matches but the
					// tail differs from "0002**", ES0002 is recorded as a required field.
					if(INTL.length() == len){
						if(intlSeg[6].substring(9, 15).compareTo("0002**") != 0){							
							if(!(contInfo + contVal + contFlag >= 5)){
								errorVO.setCampoRequerido("ES0002", contFlag);
								contFlag++;
								superArrayVO.setError(true);
							}
						}
					}else if(superArrayVO.getEncabezadoVO() != null 
					&& superArrayVO.getEncabezadoVO().getTipoProducto() != null
					&& (Integer.valueOf(superArrayVO.getEncabezadoVO().getTipoProducto()).intValue() == 127	
					|| Integer.valueOf(superArrayVO.getEncabezadoVO().getTipoProducto()).intValue() == 128
					|| Integer.valueOf(superArrayVO.getEncabezadoVO().getTipoProducto()).intValue() == 130
					|| Integer.valueOf(superArrayVO.getEncabezadoVO().getTipoProducto()).intValue() == 129)){
						// Product types 127 to 130 skip the length check, and no error is
						// recorded.
						System.out.println("no se valida la longitud de la cadena: producto 127 o 128 o 129 o 130");
					}
					else if(!(contInfo + contVal + contFlag >= 5)){
						errorVO.setInfoErronea("ES05El TAMAÑO DE LA CADENA NO CONCUERDA", contInfo);
						contInfo++;
						superArrayVO.setError(true);
					}
				}catch(Exception e){
					logger.error(new StringBuilder().append(new Date().toString()).append("ConvertidorFormatos::desentramaINTL::e::").append(e.toString()).toString());
					if(!(contInfo + contVal + contFlag >= 5)){
						errorVO.setInfoErronea("ES05FORMATO DE NUMERO NO VALIDO", contInfo);
						contInfo++;
						superArrayVO.setError(true);
						errorVO.setInfoErroneaCount(contInfo);
						errorVO.setValorErroneoCount(contVal);
						errorVO.setCampoRequeridoCount(contFlag);
					return superArrayVO;  
						}
				}
			}
			else{
				// A wrong-sized ES05 segment is always flagged, with no message text and no check
				// of the cap.
				errorVO.setInfoErronea("",contInfo);
				contInfo++;
				superArrayVO.setError(true);
			}
			// Counters are written back so that later calls see the totals.
			errorVO.setInfoErroneaCount(contInfo);
			errorVO.setValorErroneoCount(contVal);
			errorVO.setCampoRequeridoCount(contFlag);
		}catch(Exception e){
			e.printStackTrace();
			logger.error(new StringBuilder().append(new Date().toString()).append("ConvertidorFormatos::desentramaINTL::e::").append(e.toString()).toString());
			superArrayVO.setError(true);
			return superArrayVO;  
		}
		return superArrayVO;
	}
}
